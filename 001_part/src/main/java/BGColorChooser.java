/*
 * Shows a colour chooser for the Comments window's text area. Through the change listener on the
 * chooser's selection model, each colour the user picks becomes that area's background at once,
 * with no separate apply step.
 */
import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Twin of TextColorChooser for the background of the text area.
 */
public class BGColorChooser extends JPanel implements ChangeListener {
    static final long   serialVersionUID = 42L;
    protected JColorChooser tcc;
    private InfoWindow gw;

    public BGColorChooser(InfoWindow gw) {
        super(new BorderLayout());

        this.gw=gw;

        // The chooser starts from the background the text area has now.
        tcc = new JColorChooser(this.gw.getTextArea().getBackground());
        tcc.getSelectionModel().addChangeListener(this);
        tcc.setBorder(BorderFactory.createTitledBorder(
                                             "Choose Background Color"));

        tcc.setPreviewPanel(null);
        add(tcc);
    }

    public void stateChanged(ChangeEvent e) {
        Color newColor = tcc.getColor();
        gw.getTextArea().setBackground(newColor);
    }
}
