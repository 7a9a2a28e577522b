/*
 * A Swing panel used as a plain drawing surface: callers draw lines, filled rectangles, integers
 * and reals in a chosen colour at pixel coordinates. Each drawing method takes a fresh Graphics
 * from getGraphics, draws once and then disposes it. Nothing drawn is kept when Swing repaints the
 * panel, and getGraphics only returns a context once the panel is displayable.
 */
package ObnoVex.Java.graphical;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class SimuCanvas  extends JPanel{

	private static final long serialVersionUID = 4369372835125351297L;
	private Graphics gc;

    /**
     * Constructor for objects of class SimuCanvas
     */
    public SimuCanvas(int width, int height)
    {
        super();
        
        // White is the default background, and clearRect later paints with it.
        init(width, height, Color.white);
    }
    public SimuCanvas(int width, int height, Color color, Font police){
    	super();
    	
    	init(width, height, color);
    	// The text from drawInteger and drawReal is drawn in this font.
    	this.setFont(police);
    }
    private void init(int width, int height, Color color) {
    	this.setSize(width, height);
    	this.setVisible(true);
    	this.setBackground(color);
    	
    	gc =this.getGraphics();
    }

    public void drawLine(int x1, int y1, int x2, int y2, Color color) {
    	gc = this.getGraphics();
    	gc.setColor(color);
        gc.drawLine(x1,y1,x2,y2);
        gc.dispose();
    }
    
    public void fillRect(int x, int y, int width, int height, Color color) {
    	gc = this.getGraphics();
    	gc.setColor(color);
        // A zero height is raised to one, so a zero-valued bar still shows as a one-pixel line.
        if(height==0)
            height = 1;
        gc.fillRect(x,y,width,height);
        gc.dispose();
    }
    
    public void clearRect (int x, int y, int width, int height) {
    	gc = this.getGraphics(); 
    	gc.setColor(getBackground());
    	gc.fillRect(x,y,width,height);
    	gc.dispose();
    }
    
    public void drawInteger (int value, int x, int y,Color color){
        String s = String.valueOf(value);
        gc = this.getGraphics();
        gc.setColor(color);
        gc.drawString(s,x,y);
        gc.dispose();
    }
    
    /**
     * Example: 3.14159 is drawn as 3.14, while 2.5 stays 2.5 since only one digit follows the
     * point. An exponent is kept: 1.2345E7 is drawn as 1.23E7.
     */
    public void drawReal (double nb, int x, int y, Color color){
        String s = String.valueOf(nb);
        String exponent = s.contains("E") ? s.substring(s.indexOf("E")) : "";
        // The mantissa is trimmed on its own so that the exponent survives.
        s = s.substring(0, s.length()-exponent.length());
        
        // keep at most two digits after the decimal point
        if (s.lastIndexOf(".")+3<=s.length())
            s=s.substring(0,s.lastIndexOf(".")+3);
        else
            s=s.substring(0,s.lastIndexOf(".")+2);
        // Digits are truncated, not rounded, so 3.149 is drawn as 3.14.
        s = s + exponent;

        gc = this.getGraphics();
        gc.setColor(color);
        gc.drawString(s,x,y);
        gc.dispose();
    }
}
