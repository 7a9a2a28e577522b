/*
 * Les numero d'IDs.
 * Certains sont alloues aux boutons de la barre
 * des menus deroulants.
 */
public interface UserActions {
	/*
	 * Cette action n'existe pas
	 */
 final int J_not_impl = 0;
	  /*
	   * Cette action correspond a l'action "ne rien faire"
	   */
 final int J_no_action = 1;

	  /*
	   * Les autres actions
	   */
final int J_creer = 2;
final int J_creerbte = 3;
final int J_creerproc = 4;
final int J_creerbteexpr = 5;
final int J_box_police = 6;
final int J_creerlien = 7;
final int J_creerport = 8;
final int J_creerporte = 9;
final int J_creerports = 10;
final int J_detr = 11;
final int J_depl = 12;
final int J_modtailbte = 13;
final int J_dupl = 14;
final int J_justif = 15;
/**
 * Values 16, 17, 21, 34, 86, 90 and 98 are not assigned here; reusing one requires checking every
 * place that tests these numbers.
 */
final int J_validparam = 18;
final int J_cliqportnom = 19;
final int J_confirm = 20;
final int J_refresh = 22;
final int J_raz = 23;
final int J_the_end = 24;
final int J_halo = 25;
final int J_encaps = 26;
final int J_decaps = 27;
final int J_undo = 28;
final int J_duplport = 29;
/**
 * J_free30 and J_free33 are named slots holding values like any other constant.
 */
final int J_free30 = 30;
final int J_text_win = 31;
final int J_help = 32;	// JMenu item : activates Edit.Help
final int J_free33 = 33;
final int J_load_G = 35;
final int J_load_t = 36;
final int J_save_G = 37;
final int J_saveAs_G = 38;
final int J_saveAs_g = 39;
final int J_saveAs_t = 40;
final int J_save_PS = 41;
final int J_paste = 42;
final int J_spec = 43;
final int J_direct_comp = 44;
final int J_call_prov = 45;
final int J_incl_prov = 46;
final int J_selection = 47;
final int J_pragm = 48;
final int J_bte_map = 49;
final int J_archi_compil = 50;
final int J_load_Lib = 51;
final int J_embed = 52;
final int J_ch_typ_proc = 53;
final int J_ch_typ_func = 54;
final int J_end_map = 55;
final int J_link_map = 56;
final int J_mapp = 57;
final int J_move_in_hierar = 58;
final int J_grid = 59;	// JCheckboxMenuItem : show a grid
final int J_displayDetails = 60; // handled exclusively in JCheckBoxs ...
final int J_displayPortNames = 61; // JChBx.Details.Show ports
final int J_param = 62; 	// JChBx.Details.Show parameters
final int J_locDecl = 63;	// JChBx.Details.LocalIn/Out
final int J_auto_comp = 64;	// JMenu item : automatic insertion of components
final int J_inOut = 65;	// JChBx.Details.Show access of dataVars
final int J_inter_comp = 66;	// JMenu item : interf. autom generation between components
final int J_port_police = 67; // set police and color of ports
final int J_new_window = 68;	// JMenu item : opens a new window with current component
final int J_close_window = 69;	// JMenu item : closes the activated component window that isn't main window
final int J_replaceIdent = 70; // JTree2's Name editing mode entering
final int J_ch_typ_act = 71;
/**
 * J_nothing differs from J_no_action (1); the two values are not interchangeable where code
 * compares them.
 */
final int J_nothing = 80;    // nothing here
/**
 * Grid spacing choices and J_grid_none are consecutive values 81 to 84.
 */
final int J_grid_1 = 81;    // for grid space settings
final int J_grid_2 = 82;    // for grid space settings
final int J_grid_3 = 83;    // for grid space settings
final int J_grid_none = 84; // for grid sticky settings
final int J_search_Process=85;
final int J_copy_Process=87;
final int J_paste_Process=88;
final int J_cut_Process=89;
final int J_copy_Icon=91;
final int J_load_g = 92;
final int J_ch_typ_node = 93;
final int J_creermodule = 94; // insert symbolic reference in .g for module containing program
final int J_info_Icon = 95;
final int J_removeLib=96;
final int J_reloadLib=97;
final int J_search=99;    // for searching and replacing
/**
 * Values 100 to 102 name toolbars rather than actions.
 */
final int J_mainBar = 100;
final int J_jtreeBar = 101;
final int J_bibBar = 102;
/**
 * Stroke widths are consecutive 103 to 105.
 */
final int J_StrokeWidth_1 = 103;
final int J_StrokeWidth_2 = 104;
final int J_StrokeWidth_3 = 105;
}
