/*
 * Abstract binding for the other person's profile form: eight text inputs and their container as
 * final fields that a subclass sets once. It is one of the two child bindings observed by the
 * birth-time rectification screen, where a change in it sets that screen's 0x2 dirty bit.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TheirProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtTheirAttributes;

    @NonNull
    public final EditText edtTheirBirthMarks;

    @NonNull
    public final EditText edtTheirCareer;

    @NonNull
    public final EditText edtTheirEvents;
    @NonNull
    public final EditText edtTheirHobbies;

    @NonNull
    public final EditText edtTheirParents;

    @NonNull
    public final EditText edtTheirRelationship;

    /**
     * One of the eight inputs. Each one is assigned exactly once, in the constructor, from the
     * argument at its position.
     */
    @NonNull
    public final EditText edtTheirTentative;
    /**
     * The container for the eight inputs, passed as the last constructor argument.
     */
    @NonNull
    public final LinearLayout rootLayout;

    protected TheirProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtTheirAttributes, EditText edtTheirBirthMarks, EditText edtTheirCareer, EditText edtTheirEvents, EditText edtTheirHobbies, EditText edtTheirParents, EditText edtTheirRelationship, EditText edtTheirTentative, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtTheirAttributes = edtTheirAttributes;
        this.edtTheirBirthMarks = edtTheirBirthMarks;
        this.edtTheirCareer = edtTheirCareer;
        this.edtTheirEvents = edtTheirEvents;
        this.edtTheirHobbies = edtTheirHobbies;
        this.edtTheirParents = edtTheirParents;
        this.edtTheirRelationship = edtTheirRelationship;
        this.edtTheirTentative = edtTheirTentative;
        this.rootLayout = rootLayout;
    }

}
