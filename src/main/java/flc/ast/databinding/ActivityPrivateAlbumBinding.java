/*
 * Abstract binding for the private album screen: a password EditText, back and forget images, a
 * prompt text, six dot TextViews and a title, all final and set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivateAlbumBinding extends ViewDataBinding {
    public final EditText etPassword;
    public final ImageView ivBack;
    /**
     * tvForget is typed ImageView, so code using it gets image-view methods, not text-view ones.
     */
    public final ImageView tvForget;
    public final TextView tvPrompt;
    /**
     * The six dots are separate fields, dot1 to dot6, with no array over them, so code that
     * updates them must address each one by name in this order.
     */
    public final TextView dot1;
    public final TextView dot2;
    public final TextView dot3;
    public final TextView dot4;
    public final TextView dot5;
    public final TextView dot6;
    public final TextView tvTitle;

    public ActivityPrivateAlbumBinding(DataBindingComponent _bindingComponent, View _root
        , EditText etPassword
        , ImageView ivBack
        , ImageView tvForget
        , TextView tvPrompt
        , TextView dot1
        , TextView dot2
        , TextView dot3
        , TextView dot4
        , TextView dot5
        , TextView dot6
        , TextView tvTitle
    ) {
        // Zero observed local fields are registered, so the view fields are this binding's only
        // state.
        super((Object) _bindingComponent, _root, 0);
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.tvForget = tvForget;
        this.tvPrompt = tvPrompt;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
        this.tvTitle = tvTitle;
    }
}
