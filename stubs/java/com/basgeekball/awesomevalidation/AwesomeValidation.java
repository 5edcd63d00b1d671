/*
 * A small stand-in for the AwesomeValidation library (com.basgeekball:awesome-validation), which
 * no registry serves. Only the members the app calls are provided: each rule ties an EditText to a
 * pattern its whole text must match, and validate() marks every failing field with its error text.
 */
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {

    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgId);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgId) {
        rules.add(new Rule(activity, viewId, pattern, errMsgId));
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            EditText editText = (EditText) rule.activity.findViewById(rule.viewId);
            if (rule.pattern.matcher(editText.getText().toString()).matches()) {
                editText.setError(null);
            } else {
                editText.setError(rule.activity.getString(rule.errMsgId));
                valid = false;
            }
        }
        return valid;
    }

    private static class Rule {
        final Activity activity;
        final int viewId;
        final Pattern pattern;
        final int errMsgId;

        Rule(Activity activity, int viewId, Pattern pattern, int errMsgId) {
            this.activity = activity;
            this.viewId = viewId;
            this.pattern = pattern;
            this.errMsgId = errMsgId;
        }
    }
}
