/*
 * Keeps the console program's shared static state and drives each session. init must run first,
 * because login reads the teachers list and ShiftType reads typeMap. login stores the matching
 * account in teacher. Operate then loops: ShiftType may swap that teacher for another level, a
 * question count is read, and teacher.generateEX writes the batch. A swapped teacher is not
 * written back into teachers, so a later login starts from the account's seeded level.
 */
package src;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

public class SysFunc {
    /**
     * Inclusive bounds on how many questions one batch may hold; -1 is accepted separately as the
     * logout signal.
     */
    final static int LEAST_NUM = 10;
    final static int MAX_NUM   = 30;
    static ArrayList<Teacher> teachers;
    /**
     * The logged-in account; login sets it and ShiftType may replace it with a new object of
     * another level.
     */
    static Teacher teacher;
    /**
     * Maps the level words typed after "切换为" to codes 1-3, which ShiftType turns into the matching
     * teacher subclass.
     */
    static HashMap<String,Integer> typeMap;

    // 控制台着色常量
    static final String RESET = "\u001B[0m";
    static final String RED = "\u001B[31m";
    static final String GREEN = "\u001B[32m";
    static final String YELLOW = "\u001B[33m";
    static final String BLUE = "\u001B[34m";
    static final String PURPLE = "\u001B[35m";
    static final String CYAN = "\u001B[36m";
    static final String BOLD = "\u001B[1m";
    /**
     * ANSI sequence that moves the cursor to the top-left and erases the screen; terminals without
     * ANSI support print it as raw text.
     */
    static final String CLEAR_SCREEN = "\033[H\033[2J";

    // 清屏功能
    public static void clearScreen() {
        // 在大多数终端中，这可以清屏
        System.out.print(CLEAR_SCREEN);
        System.out.flush();
    }

    public static void init(){
            teachers = new ArrayList<>();
            // Every account starts with a null path, so generatePath later creates a folder named
            // after the teacher in the working directory.
            teachers.add(new PrimaryTea("张三1","123",null));
            teachers.add(new PrimaryTea("张三2","123",null));
            teachers.add(new PrimaryTea("张三3","123",null));
            teachers.add(new JuniorTea("李四1","123",null));
            teachers.add(new JuniorTea("李四2","123",null));
            teachers.add(new JuniorTea("李四3","123",null));
            teachers.add(new SeniorTea("王五1","123",null));
            teachers.add(new SeniorTea("王五2","123",null));
            teachers.add(new SeniorTea("王五3","123",null));
            typeMap = new HashMap<>();
            typeMap.put("小学",1);
            typeMap.put("初中",2);
            typeMap.put("高中",3);
    }

    /**
     * Blocks until a name and password match a seeded account. The line is split at the first
     * space only, so the name cannot hold a space but the password may.
     */
    public static Teacher login(Scanner scanner){// 0 登陆界面
        clearScreen(); // 清屏
        int loginFlag = 0;
        // 彩色标题
        System.out.println(BOLD + CYAN + "=== 数学题目生成系统 ===" + RESET);
        System.out.println(BOLD + CYAN + "请登录您的账户" + RESET);
        
        while (loginFlag == 0) {
            System.out.println(BOLD + YELLOW + "请输入: 用户名 密码" + RESET);
            System.out.print(BOLD + BLUE + "> " + RESET);
            String nap = scanner.nextLine();
            if (nap.indexOf(" ")==-1){
                System.out.println(RED + "请输入用户名和密码，中间用空格隔开");
                continue;
            }
            // For example, "张三1 123" gives name "张三1" and password "123"; a trailing space gives
            // an empty password, which matches no account.
            String name = nap.substring(0,nap.indexOf(" "));
            String password = nap.substring(nap.indexOf(" ")+1);
            for (Teacher tmp : teachers){
                if (tmp.name.equals(name) && tmp.password.equals(password)){
                    loginFlag =1;
                    SysFunc.teacher = tmp;
                    break;
                }
            }
            if (loginFlag == 0){
                System.out.println(RED + "请输入正确的用户名、密码");
            }
        }
        // Always non-null here, since the loop exits only after a match.
        return SysFunc.teacher;
    }

    public static void ShiftType(Scanner scanner){
        System.out.println(GREEN + "当前选择为" + teacher.getType() + "出题");
        System.out.println(BOLD + PURPLE + "=== 是否切换出题类型(y/n) ===" + RESET);
        System.out.print(BOLD + BLUE + "> " + RESET);
        String nap = scanner.nextLine();
        
        // Only an exact lowercase "y" or "n" is recognised; anything else keeps the current level.
        if (nap.equals("y")) {
            System.out.println(BOLD + YELLOW + "请输入指令: 切换为** (支持小学，初中，高中难度): " + RESET);
            
            while (true) {
                System.out.print(BOLD + BLUE + "> " + RESET);
                nap = scanner.nextLine();
                // The length check runs first so substring(0, 3) cannot throw on short input. For
                // example, "切换为初中" has 5 characters, its tail "初中" maps to 2, and a JuniorTea is
                // built.
                if (nap.length() < 5 || !nap.substring(0, 3).equals("切换为") || !typeMap.containsKey(nap.substring(3))) {
                    System.out.println(RED + RESET + "请输入小学、初中和高中三个选项中的一个 (切换为**)");
                    continue;
                }
                
                // 有效输入，跳出循环
                int type = typeMap.get(nap.substring(3));
                if (type == 1) {
                    // Name, password and path carry over, so new batches still go into the same
                    // folder and duplicate checks still see earlier files.
                    teacher = new PrimaryTea(teacher.name, teacher.password, teacher.path);
                } else if (type == 2) {
                    teacher = new JuniorTea(teacher.name, teacher.password, teacher.path);
                } else {
                    teacher = new SeniorTea(teacher.name, teacher.password, teacher.path);
                }
                System.out.println(GREEN + "准备生成" + teacher.getType() + "数学题目，请输入生成题目数量（输入-1将退出当前用户,重新登录）:");
                break;
            }
        } else if (nap.equals("n")) {
            System.out.println(GREEN + "准备生成" + teacher.getType() + "数学题目，请输入生成题目数量（输入-1将退出当前用户,重新登录）:");
        } else {
            System.out.println(RED + RESET + "无效输入，已为您设置默认类型：" + teacher.getType());
            System.out.println(GREEN + "准备生成" + teacher.getType() + "数学题目，请输入生成题目数量（输入-1将退出当前用户,重新登录）:");
        }
    }

    /**
     * Returns only when the user enters -1. After each successful batch, flag stays 0, so control
     * goes back to ShiftType for another round.
     */
    public static void Operate(Scanner scanner){// 2 出题
        int flag =0 ;
        while (flag == 0) {
            ShiftType(scanner);//***********************切换出题类型功能

            Integer num = null;
            while (true){
                try{
                    System.out.print(BOLD + BLUE + "> " + RESET);
                    // A non-numeric entry repeats only the number prompt, not the level question.
                    num = Integer.parseInt(scanner.nextLine());
                }catch (NumberFormatException e){
                    System.out.println(RED + RESET + "请输入有效的数字(" + LEAST_NUM + "-" + MAX_NUM + "之间的整数,或-1退出登录):");
                    continue;
                }
                // 反复检查输入，直到退出或数量有效
                while (true) {
                    if(num == -1){
                        System.out.println(BOLD + YELLOW + "已退出登录" + RESET);
                        flag = 1;
                        break;
                    }
                    else if(num < LEAST_NUM || num > MAX_NUM){
                        System.out.println(RED + RESET + "题目数量应在" + LEAST_NUM + "-" + MAX_NUM + "之间,请重新输入");
                        try{
                            System.out.print(BOLD + BLUE + "> " + RESET);
                            num = Integer.parseInt(scanner.nextLine());
                        }catch (NumberFormatException e){
                            System.out.println(RED + RESET + "请输入有效的数字:");
                        }
                    }else{
                        System.out.println(BOLD + GREEN + "正在生成题目..." + RESET);
                        // 生成题目
                        String str = teacher.generateEX(num);
                        System.out.println(GREEN + RESET + "题目生成成功，已保存至" + str);
                        System.out.println(BOLD + CYAN + "=== 操作完成 ===" + RESET);
                        break;
                    }
                }
                // Leaves the reading loop in both cases: after -1, flag ends Operate, and after a
                // batch the outer loop starts a new round.
                break;
            }
        }
    }
}
