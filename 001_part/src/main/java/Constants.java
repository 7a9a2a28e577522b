/**
 * Holds shared constants for the program's classes, chiefly a table of 51 user-facing message
 * texts indexed by number. The static initializer fills every slot from 0 to 50 when the class is
 * first used, so no slot is read as null. Callers pick a message by its index alone, so an index
 * outside 0 to 50 throws ArrayIndexOutOfBoundsException. Renumbering an entry changes the text
 * shown at every place that uses that index.
 */
public class Constants {
		 /**
		  * These two are compile-time constants, so Java copies their values into each class that
		  * reads them; after a change, those classes must be recompiled too.
		  */
		 static final int MaxLenghtString = 256;
		static final int nbGW =10;
		/**
		 * Package-private, and final only fixes the array reference: any class in the package can
		 * still overwrite a slot, and the new text is then seen everywhere.
		 */
		static final String errCst[] = new String[51];
	static {
		// Entries that contain \n carry their line break inside the text itself, so the text
		// splits into lines wherever a component renders newlines.
		errCst[0]=" Box creation failed : intersection conflict ";
		errCst[1]="Link creation failed:\nintersection conflict ";
		errCst[2]="Link creation failed:\ndouble connection to a port ";
		errCst[3]="Link creation failed:\nport conflict";
		errCst[4]="Failed:\nobjects conflict";
		errCst[5]="Moving failed:\nintersection conflict";
		errCst[6]="To map a link : click first, a link, then two ports";
		errCst[7]="Moving port failed";
		errCst[8]="Link mapping failed : try again!";
		errCst[9]="Access to nesting structure failed:\ntop level ";
		errCst[10]="Automatic routing failed:\nselect intermediate points ";
		errCst[11]="Automatic routing failed during port moving ";
		errCst[12]="  Syntax error  ";
		errCst[13]="Text creation failed:\nobjects conflict ";
		errCst[14]="Select a side of the right box for this output ";
		errCst[15]="Port creation failed:\nselect a side of the right box ";
		errCst[16]="Input port creation failed:\nport conflict, try again ";
		errCst[17]="Output or parameter creation failed:\nport conflict, try again";
		errCst[18]="Saving file failed: host system problem";
		errCst[19]="Opening file failed: host system problem";
		errCst[20]="Compile failed:\nnameless process ";
		errCst[21]="Please, select boxes before mapping ";
		errCst[22]="Anbiguity: a receiver port may be connected with several transmitter ports;\n         Please, connect yourself these ports.";
		errCst[23]="Link creation failed:\nexternal port connection not allowed";
		errCst[24]="Memory garbage: please wait!";
		errCst[25]="File loadind failed: try again";
		errCst[26]="Write the process external graph in the text window \n           and then, confirm. ";
		errCst[27]="File loadind failed: no such file or directory";
		errCst[28]="Nesting failed: intersection conflict";
		errCst[29]="Nesting failed:\nempty area";
		errCst[30]="Nesting failed: automatic routing failed";
		errCst[31]="Nesting failed:\nautomatic port creation failed";
		errCst[32]="Resizing failed:\nintersection conflict";
		errCst[33]="Resizing failed:\nautomatic routing failed";
		errCst[34]="Unnesting failed:\ntoo small nested boxes";
		errCst[35]="Unnesting failed:\nno nested box";
		errCst[36]="Unnesting failed:\nautomatic routing failed";
		errCst[37]="Unnesting failed:\nnot enough space between some internal ports";
		errCst[38]="Compile failed:\nnot a process";
		// Entries 39, 40 and 42 start with WARNING, while most others begin with the name of the
		// action that failed.
		errCst[39]="WARNING: Not all the ports have been created:\nthe box is too small";
		errCst[40]="WARNING:\nautomatic routing failed for one of the ports";
		errCst[41]="Not allowed to do an embedded compiling with the clicked box.\n Consult the help!";
		errCst[42]="WARNING: some links have been created without routing";
		errCst[43]="Box paste failed:\nintersection conflict or not enough space between ports";
		errCst[44]="Useless : the current model has already this type";
		errCst[45]="Your process cannot be an architecture process, sorry!";
		errCst[46]="Sorry, this link cannot be moved";
		errCst[47]="Action not allowed";
		errCst[48]="Build of the file terminated";
		errCst[49]="RESOLVER process not found";
		// Index 50 is the last slot the size 51 allows, so adding a message also means raising the
		// array size above.
		errCst[50]="The file is not a library (module)";
	}
	
}
