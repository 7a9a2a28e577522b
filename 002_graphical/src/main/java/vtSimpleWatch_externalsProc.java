/**
 * Declares the operations an external provider supplies: int and float conversions, drawing and
 * clearing on a canvas, creating frames, panels, text areas, buttons, checkboxes and canvases as
 * int handles, reading buttons and checkboxes, setting a text area value, and quitting.
 */
public interface vtSimpleWatch_externalsProc
{
int Integer(float r_in);
float Real(int i_in);
void drawInteger(int i_in_canvas,int i_in_i, int i_in_x, int i_in_y);
void fillRect(int i_in_canvas, int i_in_x, int i_in_y,int i_in_w,int i_in_h,int i_in_color);
void clearCanvas(int i_in_canvas, int i_in_x, int i_in_y, int i_in_h);
int createCanvas(int i_in_parent, int i_in_w, int i_in_h);
void setTextArea(int i_in_textArea, int i_in_value);
int createCheckBox(int i_in_panel,boolean b_in_selected);
int  createButton(int i_in_parent);
int createTextArea(int i_in_panel, int i_in_width, int i_in_height);
int createPanelWithCustomLayout(int i_in_parent, int i_in_horizontal);
int createFrame(int i_in_width, int i_in_height);
void quitAppli(boolean b_in);
boolean  readCheckBox(int i_in_checkBox);
boolean  readButton(int i_in_button);
}
