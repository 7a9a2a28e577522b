/*
 * A Swing panel that draws the diagram through one stored Graphics, gc. It multiplies model
 * coordinates by scale when drawing and divides mouse coordinates by scale when reading them.
 * paintComponent swaps in the paint Graphics, draws the grid, then calls LS.displayTree(), which
 * calls back into the draw methods here. A mouse press records the button code and the point in
 * model coordinates, then calls LS.sig_iterate(); callers then read the getters, and
 * isMouseButtonClicked consumes the press. init must run before any drawing outside painting,
 * because it fetches gc and attaches the mouse listener.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class GraphCanvas extends JPanel {
	/**
	 * Colour codes that setColor reads; a code with no case there leaves the Graphics' current
	 * colour unchanged.
	 */
	final static int White = 0;
    final static int Black		= 1;
    final static int Blue		= 2;
    final static int Red		= 3;
    final static int Green		= 4;
    final static int Purple		= 5;
    final static int Yellow		= 6;
    final static int Gray		= 7;

    /**
     * Button codes that mousePressed stores and getMouseButton returns.
     */
    final static int C_left			= 0;
    final static int C_middle		= 1;
    final static int C_right		= 2;
    final static int C_ctrl_middle	= 3;

    /**
     * Drawing-operation codes; in this class only rectangle and polyline are read, both in
     * fillRectangle.
     */
    final static int clearwin 		= 0;
    final static int cleararea 		= 1;
    final static int rectangle 		= 2;
    final static int polyline 		= 3;
    final static int line 			= 4;
    final static int fillpoly 		= 5;
    final static int string 		= 6;
    
    /**
     * boxL and portL hold the width of 'L' and boxH and portH the line height for each font;
     * typeFont chooses which pair the font methods act on.
     */
    private Font portFont, boxFont;
    private int portH,portL,boxH,boxL, typeFont;

   

	private LiaisonSignal LS;
	
	    /**
	     * The grid starts off with spacing 30 and stroke 1; StrokeWidth is multiplied by zoom in
	     * drawLine and drawPolyline.
	     */
	    private boolean gridState = false;
	    private int largGrid = 30;
	    private int gridStroke = 1;
	    private int StrokeWidth = 1;
	
	/**
	 * init fills gc from getGraphics, each mouse press replaces it, and paintComponent swaps it
	 * for a while.
	 */
	private Graphics gc;
	private int MouseButtonVal;
	private boolean MouseButtonState;

	/**
	 * Only while this is true does mouseMoved track the pointer, as set and cleared by
	 * setMoveMouseEvent and resetMoveMouseEvent.
	 */
	private boolean isMouseMovetraited = false;
	
	/**
	 * Counts drawSelectRect_ calls; once it is nonzero, the previous rectangle is erased and
	 * mouseMoved keeps the prior pointer position.
	 */
	private int compteur = 0;
	/**
	 * Model-to-screen factor: with scale 2, model x 15 is drawn at pixel 30, and a click at pixel
	 * 31 gives x = 15 because of int truncation.
	 */
	private double scale = 1;

    private Color getMyColor1() {
    	return new Color(200,200,230);
    }
    
    /**
     * x and y are the last press point, w and h the current move point, and the *_sav fields the
     * previous point and rectangle, all in model coordinates.
     */
    private int x;
    private int y, sw_sav, sx_sav, w_sav, h_sav, w, h, sh_sav, sy_sav;
    
    /**
     * Holds LibButton entries, which drawImage searches by name.
     */
    private Vector listButLib = new Vector();
    
    public void addLibBut(LibButton b) {
    	listButLib.add(b);
    }
    
    public void removeLibBut(LibButton b) {
    	listButLib.remove(b);
    }
    
    public GraphCanvas(LiaisonSignal ls) {
    	super();
        LS = ls;
        boxFont = new Font("Helvetica", Font.PLAIN, 12);
        portFont = new Font("Helvetica", Font.PLAIN, 10);
        // Metrics are measured once from the starting fonts; fontModify later stores the values
        // its caller supplies instead of measuring.
        FontMetrics fm = getFontMetrics(boxFont);
        boxL = fm.charWidth('L');
        boxH = fm.getHeight();
        fm = getFontMetrics(portFont);
        portL = fm.charWidth('L');
        portH = fm.getHeight();
    }

    private void setColor(Graphics gc,int cnb) {
        switch (cnb) {
        case White:
    	    gc.setColor(Color.white);
    	    break;

        case Black:
    	    gc.setColor(Color.black);
	    break;

        case Blue:
    	    gc.setColor(Color.blue);
	    break;

        case Red:
    	    gc.setColor(Color.red);
	    break;

        case Green:
    	    gc.setColor(Color.green);
	    break;

        case Purple:
    	    gc.setColor(Color.magenta);
	    break;

        case Gray:
    	    gc.setColor(Color.magenta);
	    break;

        default:
	    break;
	}
    }

    public void selectTypeFont(int i){
    	typeFont = i;
    }
    
    /**
     * Returns the size of the font picked by typeFont, or 12 when typeFont matches neither font
     * code.
     */
    public int sizeFont () {
    	if (typeFont == UserActions.J_box_police) {
    		return boxFont.getSize();
    	}
    	else if (typeFont == UserActions.J_port_police) {
    		return portFont.getSize();
    	}
    	return  12;
    }
    
    public String nameFont() {
    	if (typeFont == UserActions.J_box_police) { 
    		return boxFont.getName();
    	}
    	else if (typeFont == UserActions.J_port_police) {
    		return portFont.getName();
    	}
    	return "Helvetica";
    }
    
    /**
     * Builds a new Font from f's attributes and stores the given metrics; when typeFont matches
     * neither code, nothing changes but the panel still repaints.
     */
    public void fontModify(Font f, int numL, int numH) {
    	if (typeFont == UserActions.J_box_police) {
    		this.boxFont = new Font(f.getAttributes());
    		this.boxH = numH;
    		this.boxL = numL;
    	}
    	else if (typeFont == UserActions.J_port_police) {
    		this.portFont = new Font(f.getAttributes());
    		this.portH = numH;
    		this.portL = numL;
    	}
    	repaint();
    }
    
    /**
     * Returns 0 for any code other than J_box_police or J_port_police.
     */
    public int getSizeFontH(int n) {
    	int h = 0;
    	if (n == UserActions.J_box_police) { 
    		h = boxH;
    	}
    	else if (n == UserActions.J_port_police) { 
    		h = portH;
    	}

    	
    return h;
    }
    /**
     * Same as getSizeFontH but for character width, returning 0 for other codes.
     */
    public int getSizeFontL(int n) {
    	int h = 0;
    	if (n == UserActions.J_box_police) { 
    		h = boxL;
    	}
    	else if (n == UserActions.J_port_police) { 
    		h = portL;
    	}

    	
    return h;
    }
    /**
     * Drawing calls made during displayTree use this paint Graphics. The earlier gc is put back
     * afterwards, since the paint Graphics is disposed once painting ends.
     */
    public void paintComponent(Graphics g) {
    	super.paintComponent(g);
    	Graphics gcSav = this.gc;
    	this.gc = g;
        if(gridState)
        	drawGrid();
            
    	// displayTree draws through this class's methods, which all use gc, so gc must point at
    	// the paint Graphics before this call.
    	LS.displayTree();
    	this.gc = gcSav;
    }
    
    		
    public void setGridState(boolean b){
       	gridState = b;
    }
    
    public void setGridStroke(int s){
       	gridStroke = s;
    }
    
    public void setGridWidth(int l){
       	largGrid = l;
    }
    
    public void setScale(double s) {
    	scale = s;
    	repaint();
    }
    
    public void setMoveMouseEvent() {
    	isMouseMovetraited = true;
    }
    
    public void resetMoveMouseEvent() {
    	isMouseMovetraited = false;
    }
    
    public int getXOrd(){
	 return x;
    }

    public int getYOrd(){
	 return y;
    }

    public  int getMouseButton(){
	 return MouseButtonVal;
    }

    /**
     * Reads the press flag and clears it, so each press is reported once; it also resets the move
     * point and the saved point to 0.
     */
    public boolean isMouseButtonClicked(){
    	w_sav = w = 0;
    	h_sav = h = 0;
    	boolean b = MouseButtonState;
    	MouseButtonState = false;
    	return b ;
    }
    
    
    /**
     * Normalises the rectangle between the press point and the move point with min and abs: for a
     * press at (10,40) and a pointer at (30,20), it draws at sx=10, sy=20 with sw=20, sh=20.
     */
    public void drawSelectRect_() {
    	sx_sav = Math.min(x, w_sav);
    	int sx = Math.min(x, w);
    	sy_sav = Math.min(y, h_sav) ;
    	int sy = Math.min(y, h);
    	sw_sav = Math.abs(x - w_sav);
    	sh_sav = Math.abs(y - h_sav);
    	int sw = Math.abs(x - w);
    	int sh = Math.abs(y - h);
    	
    	// A w of -1 skips drawing, but the saved rectangle fields above have already been updated.
    	if (w == -1)
    		return;
    	
    	// The first call has no earlier rectangle to erase.
    	if (compteur != 0) {
    		gc.setColor(Color.white);
    		gc.drawRect(sx_sav, sy_sav , sw_sav, sh_sav);
    	}
    	compteur++;
        gc.setColor(Color.black);
        gc.drawRect(sx, sy, sw, sh);
    }
    
    
    public void clearRectangle(int x, int y, int w, int h) {
    	gc.setColor(Color.white);
    	gc.clearRect((int)(x*scale), (int)(y*scale), (int)(w*scale), (int)(h*scale));
    }
    
    public void drawRectangle(int x, int y, int w, int h, int cnb, int type) {

    	Graphics2D gc2 = (Graphics2D) gc;
    	// The wider stroke applies only to this rectangle; it is reset to 1 afterwards so later
    	// draws are not affected.
    	if (this.StrokeWidth != 1) {
    		gc2.setStroke(new BasicStroke(this.StrokeWidth));
    	}
    	setColor(gc,cnb);
    	gc.drawRect((int)(x*scale), (int)(y*scale), (int)(w*scale), (int)(h*scale));
    	if (this.StrokeWidth != 1) {
    		gc2.setStroke(new BasicStroke(1.0f));
    	}
    }
    
    public void fillRectangle(int x, int y, int w, int h,int cnb) {
    	// cnb values equal to the rectangle or polyline codes (2 or 3) fill in XOR mode with
    	// yellow, so filling the same area twice puts back what was there.
    	if((cnb != GraphCanvas.rectangle) && (cnb != GraphCanvas.polyline) ) {
    	    if (cnb == Gray) {
	    	// Gray paints translucent blue at 30% alpha through gc. The saved composite is
	    	// restored so later fills stay opaque.
	    	Graphics2D gc2 = (Graphics2D) gc;
	    	Composite savecomposite = gc2.getComposite();
	    	gc2.setPaint(Color.blue);
	    	gc2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
	    	gc2.fillRect((int)(x*scale), (int)(y*scale), (int)(w*scale), (int)(h*scale));
	        gc2.setComposite(savecomposite);
    	    }
    	    else { 
    		setColor(gc,cnb);
    		gc.fillRect((int)(x*scale), (int)(y*scale), (int)(w*scale), (int)(h*scale));
    	    }
    	}
    	else {
    		gc.setXORMode(Color.yellow);
    	    gc.fillRect((int)(x*scale), (int)(y*scale), (int)(w*scale), (int)(h*scale));
    	}
        // Returns gc to normal paint mode after a possible XOR fill.
        gc.setPaintMode();
	
    }

    public void fillPolygon(int[] xpts, int [] ypts, int npts,int l,int type) {
    	setColor(gc,l);
    	// Scales the caller's arrays in place: a point at 10 with scale 1.5 becomes 15 in xpts, so
    	// passing the same arrays again scales them twice.
    	for(int i0 = 0; i0<npts; i0++){
    			xpts[i0] = (int)(xpts[i0]*scale);
    			ypts[i0] = (int)(ypts[i0]*scale);
    		}
    			gc.fillPolygon(xpts,ypts,npts);
    }

    public void drawPolygon(int[] xpts, int [] ypts, int npts,int l,int type) {
    	setColor(gc,l);
    	for(int i0 = 0; i0<npts; i0++){
    			xpts[i0] = (int)(xpts[i0]*scale);
    			ypts[i0] = (int)(ypts[i0]*scale);
    		}
    			gc.drawPolygon(xpts,ypts,npts);
    }

    public void drawLine(int x1,int y1, int x2, int y2, int l,int zoom) {
    	Graphics2D gc2 = (Graphics2D) gc;
    	// Stroke width is StrokeWidth times zoom, so StrokeWidth 2 with zoom 2 draws 4 pixels
    	// wide; a width of 1 skips the stroke change and the reset.
    	int width = StrokeWidth * zoom;
    	if (width != 1 )
    		gc2.setStroke(new BasicStroke(width));
    	setColor(gc,l);
    	gc.drawLine((int)(x1*scale), (int)(y1*scale),  (int)(x2*scale), (int)(y2*scale));
    	if (width != 1 )
    		gc2.setStroke(new BasicStroke(1.0f));
    		
    }
    
    public void drawPolyline(int[] xpts, int [] ypts, int npts, int l, int zoom) {
    	int width = StrokeWidth * zoom;
    	Graphics2D gc2 = (Graphics2D) gc;
    	if (width != 1)
    		gc2.setStroke(new BasicStroke(width));
    	setColor(gc,l);
    	// Changes the caller's arrays in place, as in fillPolygon.
    	for(int i0 = 0; i0<npts; i0++){
			xpts[i0] = (int)(xpts[i0]*scale);
			ypts[i0] = (int)(ypts[i0]*scale);
		}
    	gc.drawPolyline(xpts,ypts,npts);
    	if (width != 1 )
    		gc2.setStroke(new BasicStroke(1.0f));
    }


    public void drawString(String s, int x, int y,int l,int t) {
    	setColor(gc,l);
	// J_box_police selects the box font; any other value uses the port font.
	if(t == UserActions.J_box_police)
		gc.setFont(boxFont);
	else
		gc.setFont(portFont);

	gc.drawString(s, (int)(x*scale), (int)(y*scale) );
    }


    public void exit() {
    	gc.dispose();
    }

    public void init() {
    	// getGraphics returns null while the panel is not displayable, so init must run after the
    	// panel is shown.
    	gc = getGraphics();
    	CanvasListener can_listener = new CanvasListener(this);
    	this.addMouseListener(can_listener);
    	this.addMouseMotionListener(can_listener);
    }
    
    public void drawGrid() {
    	// Draws lines every largGrid units over a fixed 1000 by 800 model area: with spacing 30,
    	// vertical lines run from x=30 to 990 and horizontal ones from y=30 to 780.
    	Graphics2D gc = (Graphics2D) this.gc;
    	gc.setStroke(new BasicStroke(gridStroke));
    	gc.setColor(getMyColor1());
    	for(int i=largGrid ; i<1000 ; i+=largGrid) {
    		gc.drawLine((int)(i*scale), (int)(0*scale), (int)(i*scale), (int)(800*scale));
    	}
    		
    	for(int i=largGrid ; i<800 ; i+=largGrid) {
    		gc.drawLine((int)(0*scale), (int)(i*scale), (int)(1000*scale), (int)(i*scale));
    	}
    	
    	if (largGrid != 1)
    		gc.setStroke(new BasicStroke(1.0f));
    }
    
    
    /**
     * Searches listButLib for a button with this exact name; if none is found, it prints a message
     * and draws nothing, otherwise it draws the icon at its own size times scale.
     */
    public void drawImage(String name, int x, int y) {
    	int i = 0;
    	boolean isFound = false;
    	boolean isError = false;
    	while (!isFound) {
    		if(listButLib.size() == i) {
    			isFound = true;
    			isError = true;
    			System.out.println("Error, Process and its icon not found!"  + "\n");
    		}
    		else if (((LibButton)listButLib.get(i)).getName().equals(name)) {
    			isFound = true;
    		} else
    			i++;
    	}
    	if (isFound == true && isError == false) {
    		ImageIcon io = ((LibButton)listButLib.get(i)).getIconLibButton();
    		int w = io.getIconWidth();
    		int h = io.getIconHeight();
	        Image image = io.getImage();
	        gc.drawImage(image, (int)(x*scale), (int)(y*scale), (int)(w*scale), (int)(h*scale), this);
    	}
    }    
    
    public void mousePressed(MouseEvent me) {

    	// Replaces gc with fresh Graphics on each press, so drawing done from sig_iterate uses a
    	// current context.
    	gc.dispose();
    	gc = getGraphics();
    	if (SwingUtilities.isRightMouseButton(me)) {
    		MouseButtonVal = C_right;
    	}
    	else if (SwingUtilities.isLeftMouseButton(me)) {
    		MouseButtonVal = C_left;
    	}
    	else if (SwingUtilities.isMiddleMouseButton(me)) {
    		// Middle button with Ctrl held gives C_ctrl_middle; with no Ctrl it gives C_middle.
    		if ((me.getModifiers() & MouseEvent.CTRL_MASK) != 0) {
    			MouseButtonVal = C_ctrl_middle;
    		}
    		else {
    			MouseButtonVal = C_middle;
    		}
    	}
    	// Stores the press point in model coordinates to match the draw methods, which multiply by
    	// scale.
    	x = (int)(me.getX()/scale);
    	y = (int)(me.getY()/scale);
    	MouseButtonState = true;
    	// Called last, so that LS reads the button, the point and the flag through the getters.
    	LS.sig_iterate();
    }
    
    public void mouseMoved(MouseEvent me) {
    	
    	if (isMouseMovetraited) {
    		int w1 = (int)(me.getX()/scale);
    		int h1 = (int)(me.getY()/scale);
    		if (compteur != 0) {
    			w_sav = w;
    			h_sav = h;
    		}
    		w = w1;
    		h = h1;
    		// Passes the move point to LS in model coordinates; drawSelectRect_ uses the same w
    		// and h.
    		LS.getMouseMoveCoord(w, h);
    	}
    }
    
	/**
	 * J_grid_none turns the grid off. J_grid_1 sets a spacing of 20, J_grid_2 sets 40, and any
	 * other value sets 80.
	 */
	public void actionPerformedGrid(int va) {
		
		if ( va == UserActions.J_grid_none) {
			gridState = false;
		}
		else{
			gridState = true;
			gridStroke = 1;
			
			if (va == UserActions.J_grid_1) {
				largGrid = 20;
			}
			else if (va == UserActions.J_grid_2) {
				largGrid = 40;
			}
			else {
				largGrid = 80;
			}
		}
		
		repaint();
	}

	/**
	 * Codes outside J_StrokeWidth_1 to J_StrokeWidth_3 leave the width unchanged but still repaint.
	 */
	public void actionPerformedStrokeWidth(int v) {
		if (v == UserActions.J_StrokeWidth_1) {
			StrokeWidth = 1;
			
		}
		else if (v == UserActions.J_StrokeWidth_2) {
			StrokeWidth = 2;
		}
		else if (v == UserActions.J_StrokeWidth_3) {
			StrokeWidth = 3;
		}
		
		repaint();
	}
}
