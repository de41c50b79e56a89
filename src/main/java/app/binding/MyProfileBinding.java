/*
 * Abstract binding for the my-profile form: eight text inputs and their containing layout, held as
 * final fields that a subclass sets once in its constructor. The birth-time rectification screen
 * includes this layout and observes the binding as one of its children.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtAttributes;

    @NonNull
    public final EditText edtBirthMarks;

    @NonNull
    public final EditText edtCareer;

    @NonNull
    public final EditText edtEvents;

    @NonNull
    public final EditText edtHobbies;

    @NonNull
    public final EditText edtParents;

    @NonNull
    public final EditText edtRelationship;

    @NonNull
    public final EditText edtTentative;
    /**
     * The layout holding the eight inputs. The subclass takes it from slot 0 and clears its tag.
     */
    @NonNull
    public final LinearLayout rootLayout;

    protected MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtAttributes, EditText edtBirthMarks, EditText edtCareer, EditText edtEvents, EditText edtHobbies, EditText edtParents, EditText edtRelationship, EditText edtTentative, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtAttributes = edtAttributes;
        this.edtBirthMarks = edtBirthMarks;
        this.edtCareer = edtCareer;
        this.edtEvents = edtEvents;
        this.edtHobbies = edtHobbies;
        this.edtParents = edtParents;
        this.edtRelationship = edtRelationship;
        this.edtTentative = edtTentative;
        this.rootLayout = rootLayout;
    }

}
