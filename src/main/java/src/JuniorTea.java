/*
 * Makes junior questions by squaring or rooting numbers through the primary generator's decorate
 * hook.
 */
package src;

public class JuniorTea extends PrimaryTea {// 初中教师类: 至少一个数带平方或开根号
    public JuniorTea(String name, String password, String path) {
        super(name, password, path);
    }

    @Override
    public String getType() {
        return "初中";
    }

    @Override
    protected String decorate(String number) {
        // Each form is equally likely, so 7 becomes either 7² or √7.
        return random.nextBoolean() ? number + "²" : "√" + number;
    }
}
