/*
 * Gives a profile header binding final references to its toolbar, image and text views, which a
 * subclass constructor passes in once, plus one bindable view-model field. The subclass decides
 * how setProfileData relates to that field and what it redraws.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.horoscope.HoroscopeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  /**
   * Protected and bindable so a subclass can expose it to layout expressions; nothing in this
   * class assigns it.
   */
  @Bindable
  protected HoroscopeViewModel viewModel;

  protected AbstractProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Button editButton, ImageView profileImage, CircleImageView avatarImage,
      ImageButton cameraButton, Toolbar toolbar, TextView nameText, TextView emailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.editButton = editButton;
    this.profileImage = profileImage;
    this.avatarImage = avatarImage;
    this.cameraButton = cameraButton;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.emailText = emailText;
  }

  /**
   * Accepts null; the parameter type matches viewModel, but the assignment and any dirty marking
   * are left to the implementing class.
   */
  public abstract void setProfileData(@Nullable HoroscopeViewModel profileModel);
}
