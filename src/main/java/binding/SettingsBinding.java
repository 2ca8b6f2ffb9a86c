/*
 * Holds the settings screen's radio group, its three radio buttons, a switch, a toolbar and two
 * labels as final fields, set once by the constructor.
 */
package binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding {
  public final RadioButton radioFirst;
  public final RadioGroup radioGroup;
  public final RadioButton radioSecond;
  public final RadioButton radioThird;
  public final SwitchMaterial switchToggle;
  public final Toolbar toolbar;
  public final TextView labelFirst;
  public final TextView labelSecond;

  /**
   * The three RadioButtons share a type, as do the two labels, so a swapped order compiles but
   * binds the wrong views. radioGroup sits between radioFirst and radioSecond in the argument
   * list.
   */
  public SettingsBinding(
      RelativeLayout root,
      RadioButton radioFirst,
      RadioGroup radioGroup,
      RadioButton radioSecond,
      RadioButton radioThird,
      SwitchMaterial switchToggle,
      Toolbar toolbar,
      TextView labelFirst,
      TextView labelSecond) {

    this.radioFirst = radioFirst;
    this.radioGroup = radioGroup;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.switchToggle = switchToggle;
    this.toolbar = toolbar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }
}
