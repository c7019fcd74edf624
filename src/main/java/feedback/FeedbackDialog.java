package feedback;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalrorio.lite.R;

/**
 * Asks for a feedback message after a low rating and mails it, with the star count, to the
 * feedback address. An empty message is refused with an error on the field and nothing is sent.
 * The listener hears of each message handed to a mail app.
 */
public class FeedbackDialog extends DialogFragment {

    /** Told once the feedback has been handed to a mail app. */
    public interface Listener {
        void onFeedbackSent();
    }

    public final Listener listener;
    public int rating;

    public FeedbackDialog() {
        this(null);
    }

    public FeedbackDialog(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_feedback, null);
        EditText message = view.findViewById(R.id.et_feedback);
        RatingBar stars = view.findViewById(R.id.rb_feedback);
        stars.setRating(rating);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(view).create();
        view.findViewById(R.id.tv_feedback_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_feedback_send).setOnClickListener(v -> send(message));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    private void send(EditText message) {
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            message.setError(getString(R.string.feedback_empty_error));
            return;
        }
        String body = "Rating: " + rating + "/5\n\n" + text;
        Uri uri = Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("PDF Scanner Lite - Feedback")
                + "&body=" + Uri.encode(body));
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(uri);
        try {
            startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), getString(R.string.feedback_no_activity_found), Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onFeedbackSent();
        }
        dismiss();
    }
}
