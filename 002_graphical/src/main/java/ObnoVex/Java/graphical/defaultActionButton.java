/*
 * A listener that sets its SimuButton's state flag to true whenever that button fires an action
 * event.
 */
package ObnoVex.Java.graphical;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class defaultActionButton implements ActionListener {
	SimuButton but;
	public defaultActionButton(SimuButton but){
		this.but=but;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.but.state=true;
		
	}

}
