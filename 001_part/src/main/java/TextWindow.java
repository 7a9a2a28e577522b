/*
 * Builds a frame with an editable text area, an Edit menu for copy, paste and cut, and buttons for
 * search, replace, Ok and Cancel. The copied text and the last window to press Ok are static, so
 * every instance shares them. Search and replace scan the text one index at a time, select each
 * match and ask through dialogs what to do. Replace needs getString1 to run before getUserChoice,
 * since that dialog shows the searchString getString1 stores. Ok records the window as active
 * before passing the confirm action to the graph window and the signal object.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

public class TextWindow extends JFrame {
	private GraphWindow gw;
	private Color vcolor = new Color(200,200,230);
	private JTextArea text = new JTextArea();
	private LiaisonSignal LS;
	private Font currentFont;
	private int carWidth;
	/**
	 * Shared by all windows, so text copied or cut in one window can be pasted into another.
	 */
	private static String textCopy="";
	private static TextWindow  activeWin;
	private String searchString="";
	
	public TextWindow(GraphWindow gw,	LiaisonSignal ls,	int x,int y,int sx, int sy,
					  String titre) {
		this.gw =gw;
		this.LS = ls;
		setLocation(x,y);
		setSize(sx, sy);
		this.setTitle(titre);
		currentFont=text.getFont();
		// Width of 'N' in the text area's font, used by getColumns to turn a pixel width into a
		// character count.
		carWidth=this.getFontMetrics(currentFont).charWidth('N');

		JPanel panel=new JPanel();
		getContentPane().add(panel);
		panel.setLayout(new BorderLayout());
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		panel.setBackground(vcolor);			
		
		JPanel panel1=new JPanel();
		panel1.setLayout(new FlowLayout( FlowLayout.LEFT ));
		panel1.setBackground(vcolor);

		JMenuBar mb = new JMenuBar();
		JMenu menu = new JMenu("Edit");
		menu.getAccessibleContext().setAccessibleDescription("Edition Tools");
		
		JMenuItem item=new JMenuItem("Copy");
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK));
		item.getAccessibleContext().setAccessibleDescription("Copy selected text");
		item.addActionListener(new ActionListener()
	      {
		   public void actionPerformed(ActionEvent aev)
		     {
			// getSelectedText gives null when nothing is selected, and the paste handler skips a
			// null value.
			textCopy=text.getSelectedText();
		     }
		  });
		menu.add(item);
		

		item=new JMenuItem("Paste");
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, Event.CTRL_MASK));
		item.getAccessibleContext().setAccessibleDescription("Paste selected text");
		item.addActionListener(new ActionListener()
	      {
		   public void actionPerformed(ActionEvent aev)
		     {
			// With no selection, start equals end, so the shared text is inserted at the caret.
			// A null or empty shared text leaves the selection in place.
			if (textCopy != null && !textCopy.equals(""))
				text.replaceRange(textCopy,
						  text.getSelectionStart(),
						  text.getSelectionEnd());
		     }
		  });
		menu.add(item);
		

		item=new JMenuItem("Cut");
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, Event.CTRL_MASK));
		item.getAccessibleContext().setAccessibleDescription("Cut selected text");
		item.addActionListener(new ActionListener()
	      {
		   public void actionPerformed(ActionEvent aev)
		     {
			// With no selection the stored text becomes null, and the empty range leaves the text
			// unchanged.
			textCopy=text.getSelectedText();
			text.replaceRange("",
					  text.getSelectionStart(),
					  text.getSelectionEnd());
		     }
		  });
		menu.add(item);
		mb.add(menu);
		
		panel1.add(mb);
		
		JButton buttonSearch =new JButton("Search");
		panel1.add(buttonSearch);
		buttonSearch.addActionListener(new ActionListener()
	      {
		   public void actionPerformed(ActionEvent aev)
		     {
			searchText();
		     }
		  });

		JButton buttonReplace =new JButton("Replace");
		panel1.add(buttonReplace);
		buttonReplace.addActionListener(new ActionListener()
	      {
		   public void actionPerformed(ActionEvent aev)
		     {
			replaceText();
		     }
		  });
		
		JLabel fenetre =new JLabel("             ");
		fenetre.setBackground(vcolor);
		panel1.add(fenetre);
		
		JButton buttonOK=new JButton("Ok");
		panel1.add(buttonOK);
		buttonOK.addActionListener(new ActionListener()
		  {
		   public void actionPerformed(ActionEvent aev)
		     {
			// Set first, so any code reached through the two calls below can already fetch this
			// window with getLastActiveTextWin.
			setActiveWin();
			gw.setButton(UserActions.J_confirm);
			LS.sig_iterate();
		     }
		  });
		
		JButton buttonCANCEL=new JButton("Cancel");
		panel1.add(buttonCANCEL);
		buttonCANCEL.addActionListener(new ActionListener()
		  {
		   public void actionPerformed(ActionEvent aev)
		     {
			// Cancel only hides the frame; its text stays for the next time it is shown.
			setVisible(false);
		     }
		  });
		
		WindowListener listener = new WindowAdapter()
		  {
		    public void windowClosing(WindowEvent e)
		    {
		      setVisible(false);
		    }
		  };
		
		panel.add(panel1,"North");

		text.setBackground(Color.white);
		text.setWrapStyleWord(true);
		text.setLineWrap(false);

		JScrollPane scrollPane = new JScrollPane(text);
		panel.add(scrollPane,"Center");
	}

	public void setActiveWin () {
		activeWin=this;
	}
	public void append(String texte) {
		text.append(texte);
	}

	public void resetText(){
		text.setText("");
	}
	
	public String getText(){
		return(text.getText());
	}

	public void setCaretPosition(int position){
		text.setCaretPosition(position);
	}
	
	/**
	 * Divides the frame's full pixel width, borders included, by the width of 'N'; a 400-pixel
	 * frame with an 8-pixel 'N' gives 50 columns, and the cast drops any remainder.
	 */
	public  int getColumns() {
		double windowSize=getSize().getWidth();
		return((int)(windowSize/carWidth));
	}
	
	/**
	 * Returns the last window whose Ok was pressed, whichever instance this is called on, or null
	 * before any Ok.
	 */
	public  TextWindow getLastActiveTextWin () {
		return(activeWin);
	}	
	
	public void searchText() {
		String str1,str2;
		int i=0;
		boolean end=false,stop=false;
		Object[] options={"Continue","Cancel"};
		
		str2="";
		str1=getText();
		// A null result means the dialog was cancelled; null or empty input ends the search with
		// no message.
		str2=JOptionPane.showInputDialog(this,
						 "What do you search ?",
						 "SEARCH...",
						 JOptionPane.QUESTION_MESSAGE);

		if (str2 == null || str2.equals("")) {
		    stop=true;
		    end=true;
		}
		// Steps one index at a time, so overlapping matches are each reported: searching "aa" in
		// "aaa" stops at 0 and at 1.
		while(i<str1.length() && !stop){
		    if (str1.regionMatches(i,str2,0,str2.length())) {
			text.setCaretPosition(i);
			text.setSelectionStart(i);
			text.setSelectionEnd(i+str2.length());
			int action=
			JOptionPane.showOptionDialog(this,
				"\""+str2+"\" found",
				"SEARCH...",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,options,options[0]);
			// Setting the caret again collapses the selection, leaving the caret at the start of
			// the match.
			text.setCaretPosition(i);
			// Index 1 is Cancel; closing the dialog gives -1, which continues like Continue.
			if ( action == 1 ) {
				stop=true;
				end=true;
			} 
		    }	
		    // Reaching the last index ends the scan without setting end, so the closing message
		    // follows; for "abc" and "c", the match at 2 is offered and then the message appears.
		    if (i==str1.length()-1) stop=true;
		    i++;
		} 
		// end is set only by cancelling or by empty input, so the message appears only after a
		// full scan; an empty text skips the loop and shows nothing.
		if (!end && stop){
			JOptionPane.showMessageDialog(this,"No more \""+str2+"\" found");
		}
	}
	/**
	 * Stores the answer in searchString, which getUserChoice displays, so this must run before
	 * that method.
	 */
	public String getString1 () {
		searchString=JOptionPane.showInputDialog(this,
						 "What do you want to replace ?",
						 "REPLACE...",
						 JOptionPane.QUESTION_MESSAGE);
		return searchString;
	}
	public String getString2 () {
		return (JOptionPane.showInputDialog(this,
						 "Replace with ?",
						 "REPLACE...",
						 JOptionPane.QUESTION_MESSAGE));
	}
	public int getUserChoice() {
		// the dialog gives
		//0 = change
		//1 = skip
		//2 = cancel
		//but this method replies
		//1 = change
		//2 = skip
		//3 = cancel
		int reponse=2;
		Object[] options={"Replace","Skip","Cancel"};
		int action=
		JOptionPane.showOptionDialog(this,
				"\""+searchString+"\" found",
				"REPLACE...",
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,options,options[0]);
		if ( action==0 ) {
		    reponse=1;
		} else {
		    // -1 is returned when the dialog is closed without a choice, which counts as cancel.
		    if ( action== 2 || action==-1) {	
			reponse=3;
		    } else {
			reponse=2;
		    }
		}
		return reponse;
	}

	public void replaceText() {
		String str1,str2,str3;
		int i=0;
		int reponse;
		boolean end=false,stop=false;
		
		str2="";
		str1=getText();
		str3="";
		str2=getString1();

		if (str2 == null || str2.equals("")) {
		    stop=true;
		    end=true;
		} else {
		    str3=getString2();
		    // An empty replacement is rejected too, so this method cannot delete matches.
		    if (str3 == null || str3.equals("")) {
			stop=true;
			end=true;
		    } else {
		
			while(i<str1.length() && !stop) {
			    if (str1.regionMatches(i,str2,0,str2.length())) {
				text.setCaretPosition(i);
				text.setSelectionStart(i);
				text.setSelectionEnd(i+str2.length());
				reponse=getUserChoice();
				text.setCaretPosition(i);
				
				if (reponse==3) {
				    stop=true;
				    end=true;
				}
				if (reponse==1) {
				    text.replaceRange(str3,i,i+str2.length());
				    // With the i++ below, i lands just past the inserted text, so "a"->"ab" on "a"
				    // gives i=2 next.
				    i=i + str3.length() - 1;
				    // Reloaded so that regionMatches and the length check work on the edited text.
				    str1=text.getText();
				}
			    }
			    // Tested against the updated length, which i never passes, so a full scan always
			    // ends here and shows the message.
			    if (i==str1.length()-1) stop=true;
			    i++;
			} 
		    
		    }
		}
		if (!end && stop){
			JOptionPane.showMessageDialog(this, "No more \""+str2+"\" found");
		}
	}
	
}
