/*
 * Holds the search form's cancel and save buttons, toolbar and two AutoCompleteTextView inputs as
 * final fields, set once by the constructor.
 */
package binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchFormBinding {

    public final Button cancelButton;
    public final Button saveButton;
    public final Toolbar toolbar;
    public final AutoCompleteTextView firstInput;
    public final AutoCompleteTextView secondInput;

    /**
     * The two Buttons share a type, as do the two inputs, so a swapped argument order still
     * compiles but binds the wrong views.
     */
    public SearchFormBinding(ConstraintLayout root, Button cancelButton, Button saveButton,
            Toolbar toolbar, AutoCompleteTextView firstInput, AutoCompleteTextView secondInput) {

        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

}
