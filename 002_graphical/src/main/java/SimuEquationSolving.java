import ObnoVex.Java.graphical.SimuC;

/**
 * Swing-free GUI front end for an equation solver: inputs A, B, C are read, then iterateSignal
 * runs until a setter reports a result.
 */
public class SimuEquationSolving extends SimuC {


  public final static int width=80;
  public final static int height=30;


  // widgets
  private int frame;  // fenêtre principale;
  private int strA;      // zone de texte en entrée A
  private int strB;      // zone de texte en entrée B
  private int strC;      // zone de texte en entrée C
  private int reset;     // bouton: réinitialise l'application
  private int go;        // bouton: déclenche la résolution
  private int end;       // bouton: sort de l'application
  private int X1;        // zone de texte en sortie X1
  private int X2;        // zone de texte en sortie X2
  private int stepWidg;  // zone de texte pour le nombre d'étapes de simulation
  private int other;
  private boolean no_communication;  // true si pas de communication en cours
  private int nb_steps;

  // variables liées aux entrées/sorties
  private float v_A, v_B, v_C;


  private void mkGraphicalWindows() {

    // mémorise le n de la fenêtre (main window) ainsi que les widgets associés
    this.frame = gw.createFrame(500,300);

    int panMain = gw.createPanelWithCustomLayout(frame,1);

    int panLab = gw.createPanelWithCustomLayout(panMain,0);
    gw.createLabel(panLab);

    int panInp = gw.createPanelWithCustomLayout(panMain,0);
      strA = gw.createTextAreaEditable(panInp, width, height);
      strB = gw.createTextAreaEditable(panInp,  width, height);
      strC = gw.createTextAreaEditable(panInp, width, height);

    int panCtr = gw.createPanelWithCustomLayout(panMain,0);
      reset = gw.createButton(panCtr);
      go = gw.createButton(panCtr);
      end = gw.createButton(panCtr);

    int panOutLab = gw.createPanelWithCustomLayout(panMain,0);
    gw.createLabel(panOutLab);

    int panOut = gw.createPanelWithCustomLayout(panMain,0);
        X1 = gw.createTextArea(panOut, width, height);
        X2 = gw.createTextArea(panOut, width,  height);
        other = gw.createTextArea(panOut, width, height);
        stepWidg = gw.createTextArea(panOut, 40, height);


  }

  /**
   * Zero steps shows an empty field, so a reset hides the counter instead of displaying 0.
   */
  private void display_nbsteps() {

    if (nb_steps==0) {gw.setString(stepWidg,"");}
    else {gw.setTextArea(stepWidg,nb_steps);}

  }


  private void reset_action() {

    clearInputs();
    clearOutputs();

    no_communication = true;
    nb_steps = 0;
    display_nbsteps();

  }


  private void end_action() {
    gw.quitAppli();
  }



  private void clearOutputs() {

    gw.setString(X1,"");
    gw.setString(X2,"");
    // Blank spaces rather than an empty string are written to this field.
    gw.setString(other,"      ");
  }

  private void clearInputs() {

    gw.setString(strA,"");
    gw.setString(strB,"");
    gw.setString(strC,"");
  }

  /**
   * Step count starts at 1 for the first iterateSignal call; the loop keeps stepping until setX1,
   * setX2 or setInfiniteOrNoSolution clears no_communication, so if none is ever called this never
   * returns.
   */
  private void go_action() {

    getInputs();
    clearOutputs();
    // on initiale l'ensemble des grandeurs de communication
    no_communication = true;
    nb_steps = 1;
    display_nbsteps();

    iterateSignal();

    while (no_communication) {
      nb_steps++;
      display_nbsteps();
      iterateSignal();
    }

  }


/**
 * An empty field reads as 0; any other non-numeric text makes parseFloat throw
 * NumberFormatException, which reaches the catch in running.
 */
private float getInput(int widget) {
	String str=gw.getString(widget);
	if       (str.equals("")) {return 0f;}
	else {return Float.parseFloat(str);}
  }

  public void getInputs() {
	v_A = getInput(strA);
	v_B = getInput(strB);
	v_C = getInput(strC);
  }

  public float getA() {return v_A;}
  public float getB() {return v_B;}
  public float getC() {return v_C;}


  /**
   * Any output setter ends the go_action loop by clearing the flag.
   */
  public void setX1(float v) {
    no_communication = false;
    gw.setTextAreaFloat(X1,v);
  }


  public void setX2(float v) {
    no_communication = false;
    gw.setTextAreaFloat(X2,v);
  }

  /**
   * True means no solution, false means infinitely many.
   */
  public void setInfiniteOrNoSolution(boolean v) {
    no_communication = false;
    if (v) {gw.setString(other,"no solution");}
    else {gw.setString(other,"infinite");}
  }


/**
 * Polls every 100 ms and never returns; exceptions are printed and polling continues. End is
 * checked before reset and go in the same pass.
 */
public void running() {

    initSimu();

    while (true)
    {
      try
      {
        Thread.sleep(100);

        if (readButton(end)) {end_action();}
        if (readButton(reset)) {reset_action();}

        if (readButton(go))
        {
          go_action();
        }
      }
      catch (Exception e) {System.out.println(e);}
    }

  }





  /**
   * The constructor never returns because running loops forever.
   */
  public SimuEquationSolving()
  {
  	mkGraphicalWindows();

  	running();

  }


  public static void main(String args[]) throws Exception
  {
    new SimuEquationSolving();
  }

}
