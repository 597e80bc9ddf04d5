/*
 * Runs the console session: loads the fixed accounts once, then repeats login and question
 * generation until the user answers 'n' when asked whether to return to login.
 */
package src;

import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class Main {
    public static void main(String[] args) {
        SysFunc.init();
        Scanner scanner = new Scanner(System.in, "GBK");
        
        while (true) {
            SysFunc.login(scanner);
            SysFunc.Operate(scanner);
            
            System.out.println("是否返回登陆(y/n)?");
            String choice = scanner.nextLine();
            // Only the first character is checked, so "yes" counts as 'y'; empty or other input
            // also falls through to login again.
            if (!choice.isEmpty() && choice.charAt(0) == 'y') {
                try {
                    TimeUnit.SECONDS.sleep(1);  // 显示提示1秒钟
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } else if (!choice.isEmpty() && choice.charAt(0) == 'n') {
                System.out.println("感谢您的使用");
                break;
            } else {
                System.out.println("无效输入, 正在返回登陆界面");
            }
        }
    }
}
