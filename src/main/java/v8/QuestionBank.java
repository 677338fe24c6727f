package v8;

import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer options a coaching questionnaire offers (string resource ids, in display order), for
 * the feelings (1), heart risk (2) and motivation (9) questions; for motivation, questions are the
 * reasons the rating is not higher and options the reasons it is not lower. The last option of
 * each list is the user's own answer, which the option renderer turns into the free-text entry.
 */
public final class QuestionBank {
    public final List<Integer> questions = new ArrayList<>();
    public final List<Integer> options = new ArrayList<>();

    public QuestionBank(int questionnaire) {
        if (questionnaire == 9) {
            questions.add(R.string.COACHING_MOTIVATION_NOT_HIGHER_TIRED);
            questions.add(R.string.COACHING_OPTION_OWN_ANSWER);
            options.add(R.string.COACHING_MOTIVATION_NOT_LOWER_RESTED);
            options.add(R.string.COACHING_OPTION_OWN_ANSWER);
            return;
        }
        questions.add(questionnaire == 1 ? R.string.COACHING_FEELINGS_OPTION_BETTER : R.string.COACHING_HEART_RISK_OPTION_AWARE);
        questions.add(R.string.COACHING_OPTION_OWN_ANSWER);
    }
}
