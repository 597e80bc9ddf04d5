/*
 * Makes senior questions by putting a random trigonometric function before numbers in the
 * inherited decorate hook.
 */
package src;

public class SeniorTea extends PrimaryTea {// 高中教师类: 至少一个数带 sin、cos 或 tan
    static final String[] FUNCTIONS = {"sin", "cos", "tan"};

    public SeniorTea(String name, String password, String path) {
        super(name, password, path);
    }

    @Override
    public String getType() {
        return "高中";
    }

    @Override
    protected String decorate(String number) {
        // For example 30 becomes "tan 30", with a space between the name and the number.
        return FUNCTIONS[random.nextInt(FUNCTIONS.length)] + " " + number;
    }
}
