/*
 * Builds the sign-in dialog's views from box_sign_in_dialog_layout. Its only way in is inflate,
 * which creates the root with no parent and hands it to a private constructor that looks up every
 * child by id. It keeps a close image, a claim text, and a title text and a content text for each
 * of seven days. Unlike the other holders, its root is kept as a plain View, not cast to a layout
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.puzzle.lucky.match.R;

/** The views of box_sign_in_dialog_layout the sign-in dialog uses: close, claim, and per day its title and content. */
public final class SignInDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final ImageView closeImg;
  @NonNull public final TextView signInTv;
  /**
   * The fields run day1 to day7, so code that walks the days must name each field in turn.
   */
  @NonNull public final TextView day1Title, day2Title, day3Title, day4Title, day5Title, day6Title, day7Title;
  @NonNull public final TextView day1Content, day2Content, day3Content, day4Content, day5Content, day6Content, day7Content;

  private SignInDialogBinding(@NonNull View root) {
    rootView = root;
    closeImg = root.findViewById(R.id.close_img);
    signInTv = root.findViewById(R.id.sign_in_tv);
    day1Title = root.findViewById(R.id.day1_title);
    day2Title = root.findViewById(R.id.day2_title);
    day3Title = root.findViewById(R.id.day3_title);
    day4Title = root.findViewById(R.id.day4_title);
    day5Title = root.findViewById(R.id.day5_title);
    day6Title = root.findViewById(R.id.day6_title);
    day7Title = root.findViewById(R.id.day7_title);
    day1Content = root.findViewById(R.id.day1_content);
    day2Content = root.findViewById(R.id.day2_content);
    day3Content = root.findViewById(R.id.day3_content);
    day4Content = root.findViewById(R.id.day4_content);
    day5Content = root.findViewById(R.id.day5_content);
    day6Content = root.findViewById(R.id.day6_content);
    day7Content = root.findViewById(R.id.day7_content);
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives the root no layout params from a parent; the dialog that
    // uses it sets its size.
    return new SignInDialogBinding(inflater.inflate(R.layout.box_sign_in_dialog_layout, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
