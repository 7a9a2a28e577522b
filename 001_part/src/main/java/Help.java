/*
 * A help window that shows HTML pages from a directory on disk in a read-only editor pane. The
 * constructor loads help.html, the Table of contents button loads sommaire.html, and an activated
 * link opens its target in the same pane. Each page is loaded through displayURL, which reports
 * failures on standard error instead of throwing.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;


class Help extends JFrame implements HyperlinkListener {

    private JEditorPane area;
    /**
     * Static, so it is shared by every Help window: creating a new one changes the directory that
     * the TOC button of any open window uses.
     */
    private static String htmlDir;
    
    private Color getMyColor1() {
		return new Color(200,200,230);
	}

    public Help(String dir){    

    	// Must be set before createEditorPane below, which reads htmlDir to build the first page
    	// URL.
    	htmlDir = dir;
    	setTitle("Help mode...");
    	setLocation(100,100);
    	setSize(600, 600);
    	setVisible(true);
    	
    	JPanel contentPane = (JPanel) getContentPane();
    	contentPane.setBackground(getMyColor1());
    	contentPane.setLayout(new BorderLayout());
    	JPanel p = new JPanel();
    	p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
    	p.setBackground(getMyColor1());

    	JLabel label = new JLabel("HELP");
        p.add(Box.createRigidArea(new Dimension(0,5)));
        
        // The pane is created with help.html already requested, so it opens showing that page.
        area = createEditorPane();
        area.setEditable(false);
        area.addHyperlinkListener(this);
        area.setFont(new Font("Helvetica", Font.PLAIN, 10));
        JScrollPane scrollPane = new JScrollPane(area);
        // The page loads in the background, so pack must not size the window from it.
        scrollPane.setPreferredSize(new Dimension(580, 500));
        p.add(scrollPane);

        JPanel closePanel = new JPanel();
        closePanel.setBackground(getMyColor1());

        closePanel.setLayout(new BoxLayout(closePanel, BoxLayout.X_AXIS));
        closePanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        closePanel.add(Box.createHorizontalGlue());
        JButton TOCButton = new JButton("Table of contents");
        closePanel.add(TOCButton);
        TOCButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		showSommaire();
        	}
        });
        closePanel.add(TOCButton);
        closePanel.add(Box.createRigidArea(new Dimension(10, 0)));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		// Close only hides the window; it is not disposed, so the frame and its current
        		// page remain.
        		setVisible(false);
        	}
        });
        closePanel.add(closeButton);
        contentPane.add(p, BorderLayout.CENTER);
        contentPane.add(closePanel, BorderLayout.SOUTH);
        pack();
    }
    
    public void showSommaire() {
    	String page = null;
        try {
        	// The URL is "file:" followed by the directory and the file name, with nothing
        	// inserted between them, so htmlDir must end with a path separator for the name to
        	// land inside it.
        	page = "file:" + htmlDir + "sommaire.html";
            displayURL(new URL(page), area);
        } catch (Exception e) {
            System.err.println("Couldn't create help URL: " + page);
        } 
    }

    private JEditorPane createEditorPane() {
    	JEditorPane editorPane = new JEditorPane();
        editorPane.setEditable(false);
        String page = null;
        try {
        	page = "file:" + htmlDir + "help.html";
            displayURL(new URL(page), editorPane);
        } catch (Exception e) {
            System.err.println("Couldn't create help URL: " + page);
        } 
        return editorPane;
    }

    private void displayURL(URL url, JEditorPane area) {
        try {
            // setPage throws IOException when the page cannot be read; that is reported here, and
            // the pane keeps what it showed before.
            area.setPage(url);
        } catch (IOException ioe) {
        	System.err.println("Attempted to read a bad URL: " + url);
        }
    }

    public void hyperlinkUpdate(HyperlinkEvent event) {
        try {
        	// Only clicks, that is ACTIVATED events, follow a link; hover events such as ENTERED
        	// and EXITED are ignored.
        	if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
        		displayURL(event.getURL(), area);
        	}
        } catch (Exception e){
	        e.printStackTrace(System.err);
        }
    }
}
