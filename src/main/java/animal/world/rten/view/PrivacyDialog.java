/*
 * Non-cancelable consent dialog whose message links two titles to PrivacyActivity, passing 1 for
 * the user agreement and 0 for the privacy policy. showIfFirstLaunch shows it only while the
 * "first" flag in the "LuckyPrivacy" preferences is absent or true; agreeing stores false there,
 * so later calls skip the dialog. Either button notifies the PrivacyListener and then dismisses.
 * Views are bound in onCreate, and setupPrivacyText runs again on every show.
 */
package animal.world.rten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import animal.world.rten.R;
import animal.world.rten.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    private TextView messageView;
    private ImageView agreeButton;
    private ImageView disagreeButton;
    public PrivacyListener listener;

    public PrivacyDialog(Context context, PrivacyListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    private void setClickListeners() {
        agreeButton.setOnClickListener(v -> onAgreeClicked(v));
        disagreeButton.setOnClickListener(v -> onDisagreeClicked(v));
    }

    /**
     * Besides finding the views, this builds a first message with purple link colours;
     * setupPrivacyText, called next in onCreate, replaces it with the coloured, underline-free
     * version.
     */
    private void bindViews() {
        disagreeButton = findViewById(R.id.negtive);
        agreeButton = findViewById(R.id.positive);
        messageView = findViewById(R.id.message);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                "点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Ends are exclusive: 《 sits at index 8, so 用户协议 covers 9..12, and after 》和《 at 13..15,
        // 隐私政策 covers 16..19.
        ssb.setSpan(userAgreement, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyPolicy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        messageView.setText(ssb);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        ssb.setSpan(colorSpan1, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(ssb);
    }

    private void onAgreeClicked(View view) {
        // The flag is written before the listener runs, with an asynchronous apply.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        listener.onAgree();
        dismiss();
    }

    private void onDisagreeClicked(View view) {
        listener.onDisagree();
        dismiss();
    }

    private void setupPrivacyText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                "点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ssb.setSpan(userAgreement, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyPolicy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(ssb);
    }

    /**
     * Returns whether the dialog was shown; a missing key reads as true, so a fresh install shows
     * it, and after an agree this returns false.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, listener).show();
        }
        return first;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps cannot close it, so only the two buttons dismiss it, each
        // reporting to the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // bindViews must come first because setupPrivacyText and setClickListeners use the fields
        // it fills.
        bindViews();
        setupPrivacyText();
        setClickListeners();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so messageView is bound before the text is
        // rebuilt; reversing the order would leave messageView null on that first call.
        super.show();
        setupPrivacyText();
    }

    public interface PrivacyListener {
        public void onAgree();

        public void onDisagree();
    }
}
