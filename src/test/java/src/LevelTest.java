/*
 * Samples 2000 questions per teacher level and checks each against regexes for operands, a
 * required decorated token, and one pair of parentheses that encloses an operator without spanning
 * the whole question.
 */
package src;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LevelTest {
    /**
     * Matches 1 to 100 with no leading zero: 1-9, 10-99, or exactly 100.
     */
    static final String NUMBER = "([1-9][0-9]?|100)";
    static final String PRIMARY = NUMBER;
    /**
     * Plain numbers must also match, since only one number per question is sure to be decorated.
     */
    static final String JUNIOR = "(√?" + NUMBER + "|" + NUMBER + "²)";
    static final String SENIOR = "((sin|cos|tan) )?" + NUMBER;

    // 2-5 numbers joined by + - * /, at most one pair of parentheses around two or more numbers but
    // not the whole question, and at least one number matching required
    static void assertFollows(String question, String operand, String required) {
        String term = "\\(?" + operand + "\\)?";
        assertTrue(question.matches(term + "( [-+*/] " + term + "){1,4}"), question);
        assertTrue(question.matches(".*" + required + ".*"), question);
        int open = question.indexOf('('), close = question.indexOf(')');
        if (open >= 0 || close >= 0) {
            // Removing both brackets shortens the text by exactly 2 only if there is one bracket
            // in all, or one of each kind; "(1 + 2) * 3" loses 2.
            assertEquals(question.length() - 2, question.replace("(", "").replace(")", "").length(), question);
            assertTrue(open < close && question.substring(open, close).matches(".* [-+*/] .*"), question);
            // Brackets at both ends would wrap the whole question.
            assertTrue(open > 0 || close < question.length() - 1, question);
        }
    }

    static void assertLevel(Teacher teacher, String operand, String required) {
        for (int i = 0; i < 2000; i++) {
            assertFollows(teacher.generateSingleQuestion(), operand, required);
        }
    }

    @Test
    void primaryQuestionsAreWholeNumberArithmetic() {
        assertLevel(new PrimaryTea("t", "123", null), PRIMARY, "");
    }

    @Test
    void juniorQuestionsSquareOrRootANumber() {
        assertLevel(new JuniorTea("t", "123", null), JUNIOR, "[√²]");
    }

    @Test
    void seniorQuestionsTakeATrigonometricFunction() {
        assertLevel(new SeniorTea("t", "123", null), SENIOR, "(sin|cos|tan) ");
    }
}
