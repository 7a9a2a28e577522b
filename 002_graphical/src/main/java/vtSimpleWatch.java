/*
 * Runs a step-driven watch whose step reads the buttons and Auto checkbox of a Simu window,
 * changes a tick period with the Plus, Minus, Mult and Div buttons, and on each tick advances
 * second, minute, hour and day counters and draws them as bars in a scrolling canvas column.
 * vtSimpleWatch_initialize must run first, since it sets CINIT so that the first step builds the
 * window. vtSimpleWatch_step_finalize then clears CINIT, copies this step's day and seconds into
 * their Z memories and clears the per-step flags for the next call.
 */
import Signal.lib.Java.KeyboardReader;
import Signal.lib.Java.graphical.Simu;
import Signal.lib.Java.pK_Obj;

class vtSimpleWatch
{

	private vtSimpleWatch_io io;

	private KeyboardReader KR=new KeyboardReader();

	private vtSimpleWatch_externalsProc externals;
    /**
     * Fields below hold counters kept across steps, values computed within a step, widget handles,
     * and C_ booleans that mark which events are present in the current step.
     */
    public int H ;
    public int M ;
    public int ZJOUR ;
    public int VJOUR ;
    public int VHEURE ;
    public int VMINUTE ;
    public int VSECONDE ;
    public int ZVCPT ;
    /**
     * Number of steps between automatic ticks when Auto is checked; the first step sets it to 4.
     */
    public int NEW_BOUND ;
    public boolean C_LIN_EXP ;
    public boolean C_UP_DOWN ;
    public int V ;
    /**
     * Largest value V reaches before wrapping, NEW_BOUND - 1 floored at 0; with NEW_BOUND 4 it is
     * 3, so V runs 1, 2, 3, 0 and ticks every fourth step.
     */
    public int XZX_340 ;
    public int NEW_BOUND_1 ;
    public int VD ;
    public int VU ;
    public int NEW_BOUND_2 ;
    public int DELTA_435 ;
    public int VD_436 ;
    public int VU_437 ;
    public boolean bPlus ;
    public boolean bMoins ;
    public boolean bMult ;
    public boolean bDiv ;
    public boolean AUTOMOD ;
    public boolean C_STOP ;
    public boolean C_TICK ;
    public boolean CINIT ;
    public int Frame ;
    public int TextArea ;
    public int ButQuit ;
    public int ButTick ;
    public int ButAuto ;
    public int ButPlus ;
    public int ButMoins ;
    public int ButMult ;
    public int ButDiv ;
    public int p1 ;
    public boolean C_ERESET ;
    public int P1 ;
    public int P2 ;
    public int canvas_898 ;
    public int but ;
    public int X ;
    public int V_991 ;
    public int V1 ;
    public int V1_1061 ;
    public int Y1 ;
    public int C_aff ;
    public float prop ;
    public int Y1_1253 ;
    public int C_aff_1256 ;
    public float prop_1257 ;
    public int Y1_1354 ;
    public int C_aff_1357 ;
    public float prop_1358 ;
    public int Y1_1454 ;
    public int C_aff_1457 ;
    public float prop_1458 ;
    public boolean C_CLK_285 ;
    public boolean C_CLK_288 ;
    public boolean C_CLK_294 ;
    public boolean C_CLK_297 ;
    public boolean C_C_UP_DOWN ;
    public boolean C_C_LIN_EXP ;
    public boolean C_ ;
    public boolean C_CLK_132 ;
    public boolean C_HSP_302_2807 ;
    public boolean C_LIN_EXP_2813 ;
    public boolean C__2815 ;
    public boolean C__2818 ;
    public boolean C_CLK_183 ;
    public boolean C_CLK_183_2826 ;
    public boolean C_CLK_206 ;
    public boolean C_CLK_221 ;
    public boolean C_CLK_221_2842 ;
    public boolean C__2848 ;
    public boolean C__2851 ;
    public boolean C__2857 ;
    public boolean C_NOUV_MINUTE_2862 ;
    public boolean XZX_2868 ;
    public boolean C_VD ;
    public boolean C_CLK_188 ;
    public boolean C_CLK_188_2878 ;
    public boolean XZX_2884 ;
    public boolean C_VD_2886 ;
    public boolean C_CLK_226 ;
    public boolean C_CLK_226_2894 ;
    public boolean C_CLK_539 ;
    public boolean C_CLK_596 ;
    public boolean C_CLK_641 ;
    public boolean C_CLK_686 ;
    public boolean C_CLK_741 ;
    public boolean C_CLK_747 ;
    public boolean C_CLK_753 ;
    public boolean C_CLK_759 ;
    public boolean C_VU ;
    public boolean C_NEW_BOUND ;
    public boolean C_VU_2972 ;
    public boolean C_NEW_BOUND_2975 ;
    public boolean C_ZVCPT ;
    public boolean C_NOUV_HEURE ;
    public boolean C_NOUV_HEURE_3020 ;
    public boolean C_ZVCPT_3026 ;
    public boolean C_NOUV_JOUR ;
    public boolean C_NOUV_JOUR_3035 ;
    public boolean C_RESET_HEURE ;

	Simu sim= new Simu();


	public vtSimpleWatch()
	{
		 io=new vtSimpleWatch_io();
	}

	public void setExternalObj(vtSimpleWatch_externalsProc ext)
	{
		externals=ext;
	}
	public void openIO(){io.vtSimpleWatch_OpenIO();}

	public void closeIO(){io.vtSimpleWatch_CloseIO();}

  boolean vtSimpleWatch_initialize()
  {

    H = 0;
    M = 0;
    ZJOUR= 0;
    // ZVCPT and VMINUTE at 60 and VHEURE at 24 start at their wrap limits, so the first tick
    // starts a new minute, hour and day together: VJOUR becomes 1 and seconds, minutes and hours
    // all become 0.
    ZVCPT= 60;
    VMINUTE= 60;
    VHEURE= 24;
    V= 1;
    XZX_340= 0;
    NEW_BOUND= 1;

    // CINIT marks the first step, which creates the widgets and forces NEW_BOUND to 4; the handles
    // stay 0 until then.
    CINIT = true;
    Frame=0;
    TextArea =0;
    ButQuit =0;
    ButTick =0;
    ButAuto =0;
    ButPlus =0;
    ButMoins =0;
    ButMult =0;
    ButDiv =0;
    canvas_898 =0;
    but =0;
    // X is the column drawn on a tick and V_991 the column cleared; both advance 44 px and wrap at
    // 660, so the first tick draws at 0 and clears at 88, keeping the cleared column two columns
    // ahead.
    V_991=44;
    X=616;

    vtSimpleWatch_step_initialize();
    return true;
  }

  /**
   * Resets the flags that a step assigns only inside conditional branches, so a value set in one
   * step is not read as present in the next.
   */
  void vtSimpleWatch_step_initialize()
    {
    C_LIN_EXP = false;
     C__2815 = false;
      C_CLK_183 = false;
       C_CLK_221 = false;
        C_VD = false;
         C_CLK_188 = false;
          C_VD_2886 = false;
           C_CLK_226 = false;
            C_NOUV_HEURE = false;
             C_NOUV_JOUR = false;    }

  boolean vtSimpleWatch_step() throws Exception
  {
    // Widgets are created only on the first step; their handles stay in fields and are read on
    // every later step.
    if (CINIT)
    {
      Frame = sim.createFrame(900,530);
	    
      p1 = sim.createPanelWithCustomLayout(Frame,1);

      TextArea = sim.createTextArea(p1, 100,30);

      ButPlus = sim.createButton(p1);
      ButMoins = sim.createButton(p1);
      ButDiv = sim.createButton(p1);
      ButMult = sim.createButton(p1);
      ButTick = sim.createButton(p1);
      ButAuto = sim.createCheckBox(p1,false);
      ButQuit = sim.createButton(p1);

    }

    // test si interception d'un bouton
    bPlus=sim.readButton(ButPlus);
    bMoins=sim.readButton(ButMoins);
    bMult=sim.readButton(ButMult);
    bDiv=sim.readButton(ButDiv);
    AUTOMOD=sim.readCheckBox(ButAuto);
    C_STOP=sim.readButton(ButQuit);
    C_TICK=sim.readButton(ButTick);

    // Groups the presses: 285 is Plus or Minus, 288 Mult or Div, 294 Plus or Mult, 297 Minus or
    // Div. Any press sets both C_C_UP_DOWN and C_C_LIN_EXP, and C_ also holds on the first step so
    // the bound is displayed then.
    C_CLK_285 = bPlus | bMoins;
    C_CLK_288 = bMult | bDiv;
    C_CLK_294 = bPlus | bMult;
    C_CLK_297 = bMoins | bDiv;
    C_C_UP_DOWN= C_CLK_294 | C_CLK_297;
    C_C_LIN_EXP= C_CLK_285 | C_CLK_288;
    C_= CINIT | C_C_LIN_EXP;

    if (C_STOP)
    {sim.quitAppli();}

    // Rest of first-step setup: a 300 by 500 canvas in its own panel and the button whose press is
    // read into C_ERESET every step.
    if (CINIT)
    { // table de travail
      P1 = sim.createPanelWithCustomLayout(Frame,1);
      canvas_898 =sim.createCanvas(P1, 300, 500);

      P2=sim.createPanelWithCustomLayout(Frame,0);
      but=sim.createButton(P2);
    }

    C_ERESET=sim.readButton(but);

    // gestion des upDown

    if (C_C_UP_DOWN)
    {
      // C_UP_DOWN changes only when a button is pressed and otherwise keeps its last value; it is
      // true for Plus or Mult.
      if (C_CLK_294)
      {
        C_UP_DOWN = true;
      }
      else
      {
        C_UP_DOWN = false;
      }
    }


    // définition du type de mise à jour (linExp ou non)

    if (C_C_LIN_EXP)
    {
      // C_LIN_EXP is true for Plus or Minus, false for Mult or Div, and C__2815 is its negation,
      // so only one of the two bound paths below can run in a step.
      if (C_CLK_285)
      {
        C_LIN_EXP = true;
      }
      else
      {
        C_LIN_EXP = false;
      }
      C__2815 = !C_LIN_EXP;

      if (C_LIN_EXP)
      {
        // For Plus or Minus the step is NEW_BOUND / 16 once NEW_BOUND reaches 16, else 1, so 40
        // gives 2 and 10 gives 1; C_CLK_221 allows a decrease only while NEW_BOUND is above 1.
        C_CLK_206 = NEW_BOUND >= 16;
        C_CLK_221 = NEW_BOUND > 1;
        if (C_CLK_206)
        {
          DELTA_435 = NEW_BOUND / 16;
        }
        else
        {
         DELTA_435 = 1;
        }
      }

      if (C__2815)
      {
        // For Mult or Div, halving is likewise allowed only while NEW_BOUND is above 1.
        C_CLK_183 = NEW_BOUND > 1;
      }
    }
    // Each derived flag is the inner flag gated by its enclosing condition, and false when that
    // condition is absent.
    C_LIN_EXP_2813 = C_C_LIN_EXP ? C_LIN_EXP: false;
    C_CLK_206 = false;
    C__2818 = C_C_LIN_EXP ? C__2815: false;
    C_CLK_183_2826 = C__2815 ? C_CLK_183: false;
    C_CLK_221_2842 = C_LIN_EXP ? C_CLK_221: false;


    // si lin Exp, une cas évènement puis deux chemins parallèles

    // si exp lin, on change le d

    C__2848 = C_C_UP_DOWN && C__2818;
    C__2851 = C_C_UP_DOWN && C_LIN_EXP_2813;


    // Mult/Div path: Div doubles the bound and Mult halves it by integer division, so 4 becomes 8
    // on Div and 2 on Mult; C_NEW_BOUND holds when either result exists.
    if (C__2848)
    {
      C_VD = !C_UP_DOWN;
      if (C_VD)
      {
	VD = 2*NEW_BOUND;
        C_CLK_188 = VD>0;
      }
    }
    XZX_2868 = C__2848 ? C_UP_DOWN: false;
    C_CLK_188_2878 = C_VD ? C_CLK_188: false;
    C_VU = XZX_2868 && C_CLK_183_2826;
    C_NEW_BOUND = C_VU || C_CLK_188_2878;

    // Plus/Minus path: Minus adds DELTA_435 and Plus subtracts it, so 4 becomes 5 on Minus and 3
    // on Plus; at NEW_BOUND 1, Plus changes nothing because C_CLK_221 is false.
    if (C__2851)
    {
      C_VD_2886 = !C_UP_DOWN;
      if (C_VD_2886)
      {
	VD_436 = NEW_BOUND + DELTA_435;
        C_CLK_226 = VD_436>0;
      }
    }
    XZX_2884 = C__2851 ? C_UP_DOWN: false;
    C_CLK_226_2894 = C_VD_2886 ? C_CLK_226: false;
    C_VU_2972 = XZX_2884 && C_CLK_221_2842;
    C_NEW_BOUND_2975 =C_VU_2972 || C_CLK_226_2894;

    if (C_VU)
    {
      VU = NEW_BOUND / 2;
    }

    if (C_NEW_BOUND)
    {
      if (C_VU)
      {
        NEW_BOUND_1 = VU;
      }
      else
      {
        NEW_BOUND_1 = VD;
      }
    }


    if (C_VU_2972)
    {
      VU_437 = NEW_BOUND - DELTA_435;
    }

    if (C_NEW_BOUND_2975)
    {
      if (C_VU_2972)
      {
        NEW_BOUND_2 = VU_437;
      }
      else
      {
        NEW_BOUND_2 = VD_436;
      }
    }
    // The first step forces 4; otherwise the Plus/Minus or Mult/Div result is taken, and if
    // neither exists the old bound is kept but still redisplayed.
    if (C_)
    {
      if (CINIT)
      {
        NEW_BOUND = 4;
      }
      else if (C_NEW_BOUND_2975)
      {
        NEW_BOUND = NEW_BOUND_2;
      }
      else if (C_NEW_BOUND)
      {
        NEW_BOUND = NEW_BOUND_1;
      }
      sim.setTextArea(TextArea,NEW_BOUND);

      if (NEW_BOUND <= 1)
      {
        XZX_340 = 0 ;
      }
      else
      {
        XZX_340 = NEW_BOUND - 1 ;
      }


    }
    // In Auto mode V counts up each step and wraps to 0 once it reaches XZX_340; a step that
    // leaves V at 0 is a tick, so with XZX_340 at 0 every step ticks.
    if (AUTOMOD)
    {
      C_CLK_132 = V >= XZX_340;
      if (C_CLK_132)
      {
        V = 0;
      }
      else
      {
        V++;
      }
    }

    C_HSP_302_2807 = AUTOMOD ? V==0:false ;
    // A tick comes from the reset button, the Tick button or Auto; all drawing and counter updates
    // below happen only on a tick.
    C__2857 = C_ERESET || C_TICK || C_HSP_302_2807 ;
    if (C__2857)
    {
      V1 = V_991 + 44;
      V1_1061 = X + 44;

      // Scale divisor 6.0 for all four bars, so a value of 60 draws a bar 10 px tall.
      prop =pK_Obj.pK_int_2_float(6);
      prop_1257 =pK_Obj.pK_int_2_float(6);
      prop_1358 =pK_Obj.pK_int_2_float(6);
      prop_1458 =pK_Obj.pK_int_2_float(6);

      if (V1 >= 660)
      {
        V_991 = 0;
      }
      else
      {
        V_991 = V1;
      }

      sim.clearCanvas(canvas_898,V_991, 44, 300);

      if (V1_1061 >= 660)
      {
        X = 0;
      }
      else
      {
        X = V1_1061;
      }

    }


    // Cascade of carries, each tested on values before this step's update: seconds memory at 60
    // starts a new minute, a new minute with VMINUTE at 60 starts a new hour, and a new hour with
    // VHEURE at 24 starts a new day; reset forces every level.
    C_NOUV_MINUTE_2862 = C__2857 ? ZVCPT >= 60: false;
    C_ZVCPT = C_ERESET || C_NOUV_MINUTE_2862;
    if (C_ZVCPT)
    {
      C_NOUV_HEURE = VMINUTE >= 60;
    }
    C_NOUV_HEURE_3020 = C_ZVCPT ? C_NOUV_HEURE: false;
    C_ZVCPT_3026 = C_ERESET || C_NOUV_HEURE_3020;
    if (C_ZVCPT_3026)
    {
      C_NOUV_JOUR = VHEURE >= 24;
    }
    C_NOUV_JOUR_3035 = C_ZVCPT_3026 ? C_NOUV_JOUR: false;
    C_RESET_HEURE = C_ERESET || C_NOUV_JOUR_3035;


    if (C__2857)
    {
      // Day is 0 on reset, ZJOUR + 1 on a new day, else ZJOUR; seconds restart at 0 on a new
      // minute or reset, else ZVCPT + 1.
      if (C_ERESET)
      {
        VJOUR = 0;
      }
      else if (C_NOUV_JOUR_3035)
      {
        VJOUR = ZJOUR + 1;
      }
      else
      {
        VJOUR = ZJOUR;
      }
      if (C_ZVCPT)
      {
        VSECONDE = 0;
      }
      else
      {
        VSECONDE = ZVCPT + 1;
      }

      C_CLK_539 = VJOUR >= 60;
      C_CLK_686 = VSECONDE >= 60;
      C_CLK_741 = (VSECONDE>0) && (VSECONDE<60);
      C_CLK_759 = (VJOUR>0) && (VJOUR<60);



      // The shown value is clamped into 0..60, and its bar keeps its bottom at y 220 with height
      // value / 6, the number written 10 px below; a day of 30 draws a 5 px bar.
      if (C_CLK_759)
      {
        C_aff = VJOUR;
      }
      else if (C_CLK_539)
      {
        C_aff = 60;
      }
      else
      {
        C_aff = 0;
      }

      Y1 = pK_Obj.pK_float_2_int(pK_Obj.pK_int_2_float(C_aff)/prop);
      sim.fillRect(canvas_898, X, 220-Y1,44,Y1,3);
      sim.drawInteger(canvas_898,C_aff,X,230);


      if (C_CLK_741)
      {
        C_aff_1457 = VSECONDE;
      }
      else if (C_CLK_686)
      {
        C_aff_1457 = 60;
      }
      else
      {
        C_aff_1457 = 0;
      }

      // Seconds use the same clamping and scale, with the bar bottom at y 150.
      Y1_1454 = pK_Obj.pK_float_2_int(pK_Obj.pK_int_2_float(C_aff_1457)/prop_1458);

      sim.fillRect(canvas_898, X, 150-Y1_1454,44,Y1_1454,3);
      sim.drawInteger(canvas_898,C_aff_1457,X,160);

    }

    // Runs after C_NOUV_HEURE has read the old minute: minutes restart at 0 when a new hour or
    // reset also occurs, else count up by one.
    if (C_ZVCPT)
    {
      if (C_ZVCPT_3026)
      {
        VMINUTE = 0;
      }
      else
      {
        VMINUTE++;
      }
    }

    if (C__2857)
    {
      // M follows VMINUTE only on a minute change, so between changes the same minute bar is
      // redrawn in each new column, bottom at y 170.
      if (C_ZVCPT)
      {
        M = VMINUTE;
      }

      C_CLK_641 = M >= 60;
      C_CLK_747 = (M>0) && (M<60);
      if (C_CLK_747)
      {
        C_aff_1357 = M;
      }
      else if (C_CLK_641)
      {
        C_aff_1357 = 60;
      }
      else
      {
        C_aff_1357 = 0;
      }

      Y1_1354 = pK_Obj.pK_float_2_int(pK_Obj.pK_int_2_float(C_aff_1357)/prop_1358);

      sim.fillRect(canvas_898, X, 170-Y1_1354,44,Y1_1354,3);
      sim.drawInteger(canvas_898,C_aff_1357,X,180);
    }


    // Only on a new hour or reset: hours restart at 0 on reset or a new day, else count up; H
    // copies them and its bar sits at bottom y 200.
    if (C_ZVCPT_3026)
    {
      if (C_RESET_HEURE)
      {
        VHEURE = 0;
      }
      else
      {
        VHEURE++;
      }
    }

    if (C__2857)
    {
      if (C_ZVCPT_3026)
      {
        H = VHEURE;
      }


      C_CLK_596 = H >= 60;
      C_CLK_753 = (H>0) && (H<60);

      if (C_CLK_753)
      {
        C_aff_1256 = H;
      }
      else if (C_CLK_596)
      {
        C_aff_1256 = 60;
      }
      else
      {
        C_aff_1256 = 0;
      }

      Y1_1253 = pK_Obj.pK_float_2_int(pK_Obj.pK_int_2_float(C_aff_1256)/prop_1257);
      sim.fillRect(canvas_898, X, 200-Y1_1253,44,Y1_1253,3);
      sim.drawInteger(canvas_898,C_aff_1256,X,210);
    }

    vtSimpleWatch_step_finalize();
    return true;

  }

  // Final states of the automaton

  boolean vtSimpleWatch_step_finalize() throws Exception
  {
    // Clearing CINIT stops widget creation and the forced bound of 4 on later steps.
    CINIT=false;
    // Only a tick stores the new day and seconds, so ZJOUR and ZVCPT hold between ticks and the
    // next tick continues from them.
    if (C__2857)
    {
      ZJOUR = VJOUR;
      ZVCPT = VSECONDE;
    }
    vtSimpleWatch_step_initialize();
    return true;
  }


}
