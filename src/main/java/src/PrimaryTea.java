/*
 * Builds random questions of 2 to 5 whole numbers from 1 to 100 joined by random operators,
 * sometimes with one pair of parentheses around adjacent numbers. Subclasses change numbers only
 * by overriding decorate, which is always applied to one chosen number and to each other number
 * with chance one in four.
 */
package src;

public class PrimaryTea extends Teacher {// 小学教师类
    static final String[] OPERATORS = {"+", "-", "*", "/"};

    public PrimaryTea(String name, String password, String path) {
        super(name, password, path);
    }

    @Override
    public String getType() {
        return "小学";
    }

    // 2-5个1-100的整数用 + - * / 连接, 有时用一对括号括住相邻的几个数, 如 "(12 + 7) * 3"
    @Override
    protected String generateSingleQuestion() {
        int count = 2 + random.nextInt(4);
        int special = random.nextInt(count);// 这个数一定经过decorate, 其余的数有时经过
        // -1 never equals an index, so no parentheses are written unless the branch below picks a
        // range.
        int open = -1, close = -1;
        if (count > 2 && random.nextBoolean()) {// 括号至少括住两个数, 但不括住整个算式
            // Length runs from 2 to count - 1, and open is drawn so close stays inside; with count
            // 4 and length 3, open is 0 or 1 and close is 2 or 3.
            int length = 2 + random.nextInt(count - 2);
            open = random.nextInt(count - length + 1);
            close = open + length - 1;
        }
        StringBuilder question = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                question.append(' ').append(OPERATORS[random.nextInt(OPERATORS.length)]).append(' ');
            }
            if (i == open) {
                question.append('(');
            }
            String number = String.valueOf(1 + random.nextInt(100));
            question.append(i == special || random.nextInt(4) == 0 ? decorate(number) : number);
            if (i == close) {
                question.append(')');
            }
        }
        return question.toString();
    }

    // 小学题目的数不加运算; 初中、高中在此加平方、开根号或三角函数
    protected String decorate(String number) {
        return number;
    }
}
