/*
 * A "Comments" window with a read-only, word-wrapped text area that other code fills through
 * append and resetText. A Style menu offers font and colour choices, each handled by its own
 * InfoWindowListener.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InfoWindow extends JFrame {
	private Font VFONT;
	private Color VCOLOR;
	
	/**
	 * Static, so each new InfoWindow replaces the menu bar that this field refers to.
	 */
	private static  JMenuBar mb;
	private JTextArea textArea;
	
	public InfoWindow(int w, int h,int x,int y){
		Container contentPane = getContentPane();
		setSize(w,h);
		setLocation(x,y);
		VFONT = new Font("Serif" ,Font.PLAIN, 12);
		VCOLOR=Color.white;
		setTitle("Comments");
		textArea = new JTextArea();
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// Read-only for the user; text changes only through append, resetText or the text area
		// returned by getTextArea.
		textArea.setEditable(false);
		textArea.setFont(VFONT);
	    textArea.setBackground(VCOLOR);
	    
	    JScrollPane scrollpane = new JScrollPane(textArea);
		JMenu styleMenu = createStyleMenu();
	    mb = new JMenuBar();
	    mb.add(styleMenu);

	    contentPane.add(scrollpane);
	    contentPane.add(mb,BorderLayout.NORTH);
	    setVisible(true);
 		}
	
	 protected JMenu createStyleMenu() {            
        JMenu menu = new JMenu("Style");

        JMenuItem menuItem = new JMenuItem("Choose Font");
        // Both items use InfoWindowListener and differ only in the last argument: 1 for the font
        // item and 2 for the colour item.
        menuItem.addActionListener(new InfoWindowListener(this,textArea,1));
        menu.add(menuItem);

        menuItem = new JMenuItem("Choose Color");
        menuItem.addActionListener(new InfoWindowListener(this,textArea,2));
        menu.add(menuItem);

        return menu;
    }

	public void append(String s) {
		textArea.append(s);
	}
	
	public void resetText() {
		textArea.setText("");
	}
	
	public String getText(){
		return textArea.getText();
	}
	
	/**
	 * Returns the text area's current width in pixels, not a count of text columns.
	 */
	public int getColumns(){
		return (int)textArea.getSize().getWidth();
	}
	public JTextArea getTextArea() {
		return textArea;
	}
	/**
	 * setCaretPosition throws IllegalArgumentException when pos is below 0 or beyond the text
	 * length.
	 */
	public void setCaretPosition(int pos) {
		textArea.setCaretPosition(pos);
	}
	
}
