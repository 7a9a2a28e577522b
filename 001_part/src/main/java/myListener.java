/*
 * Passes the fixed action code, not the event, to the tree on every action.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class myListener implements ActionListener {
	JTree2 myTree;
	int userAction;
	
	myListener(JTree2 t, int s)
	{
		myTree=t; userAction=s;
	}
	
	public void actionPerformed(ActionEvent e) {
		myTree.actionPerformedListener(userAction);
	}
}
