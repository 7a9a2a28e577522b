/*
 * Wraps a color chooser, without its preview panel, in a panel. It starts on the current
 * foreground color of the given window's text area, and each change of selection recolors that
 * text area at once.
 */
import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TextColorChooser extends JPanel implements ChangeListener {
    static final long   serialVersionUID = 42L;
    protected JColorChooser tcc;
    private InfoWindow gw;
    
    public TextColorChooser(InfoWindow gw) {
        super(new BorderLayout());
        
        this.gw=gw;

        tcc = new JColorChooser(this.gw.getTextArea().getForeground());
        tcc.getSelectionModel().addChangeListener(this);
        tcc.setBorder(BorderFactory.createTitledBorder(
                                             "Choose Text Color"));

        //Remove the preview panel.
        tcc.setPreviewPanel(null);
        add(tcc);
    }	
    
    /**
     * Reads the chooser's color rather than the event, since the event only signals that the
     * selection model changed.
     */
    public void stateChanged(ChangeEvent e) {
        Color newColor = tcc.getColor();
        gw.getTextArea().setForeground(newColor);
    }
}
