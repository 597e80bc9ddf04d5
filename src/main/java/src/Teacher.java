/*
 * Abstract base for an account. It stores the account's credentials and output folder and shares a
 * Random with the level subclasses, which supply getType and generateSingleQuestion. generateEX
 * first calls generatePath to create the folder and a timestamped file. It then asks the subclass
 * for questions, skipping any already stored in the folder's .txt files, and appends them numbered
 * to the new file.
 */
package src;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public abstract class Teacher {// 教师类
    protected String name;
    protected String password;
    /**
     * Stays null until generatePath creates the folder, after which it holds that folder's
     * absolute path.
     */
    protected String path = null;// 初始化为null
    public Random random = new Random();

    //建立一个Teacher对象
    public Teacher(String name, String password, String path) {
        this.name = name;
        this.password = password;
        if (path != null) {// 设定路径
            this.path = path;
        }
    }

    /**
     * Needs path to be set, because new File with a null String throws. generateEX guarantees this
     * by calling generatePath first. The check scans every .txt in the folder, including the file
     * being filled, so repeats within one batch are also rejected.
     */
    public boolean checkDuplicate(String newQuestion) {
        // 读取该用户所有题目文件，检查是否存在相同题目
        File dir = new File(this.path);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory; that case is treated
        // as having no earlier questions.
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.getName().endsWith(".txt")) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // 只取题目部分进行比较
                        if (line.contains(")")) {
                            try {
                                // Drops the number prefix: "(3) 1 + 2 =" becomes "1 + 2 =", which
                                // is compared with newQuestion plus " =".
                                String question = line.substring(line.indexOf(")") + 2).trim();
                                // Stored lines end in " =", which the new question lacks.
                                if (question.equals(newQuestion + " =")) {
                                    return true;
                                }
                            } catch (StringIndexOutOfBoundsException e) {
                                // 忽略格式不正确或为空的行
                            }
                        }
                    }
                } catch (IOException e) {
                    System.err.println("读取文件时出错: " + file.getName());
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    //generate the EX_FILE , return the file path
    public String generatePath(){
        File file;
        if(this.path == null){
            file = new File(this.name);
            try{
                if(!file.exists()){
                    file.mkdirs();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            path = file.getAbsolutePath(); // synchronize path
        }
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String timeStr = formatter.format(currentTime);// 格式化时间字符串

        // Built from the folder path, which is already absolute when the account was created with
        // one.
        file = new File(this.path,timeStr + ".txt");

        try{
                if(!file.exists()){
                    file.createNewFile();
                }
        }catch (IOException e){
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    //generate num exercises into a new EX_FILE
    // return 'path' to the new EX_FILE
    public String generateEX(int num){
        String fullPath = generatePath();// 获取完整路径
        Path filePath = Paths.get(fullPath);// 输出文件的完整路径
        int idx = 0 ;
        while(idx < num)
        {
            String question = generateSingleQuestion();
            if(!checkDuplicate(question)){
                // Written as "(n) question =" with an extra newline, leaving a blank line between
                // entries; checkDuplicate skips those blank lines because they have no ")".
                String exercise = "("+(idx+1)+") "+question+" ="+"\n";//计算题
                try {
                    // APPEND without CREATE relies on generatePath having created the file.
                    // writeString uses UTF-8, which matches the reader in checkDuplicate.
                    Files.writeString(filePath, exercise + "\n", StandardOpenOption.APPEND);//使用追加模式写入文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else{
                idx--;// 重复则重试
            }
            idx++;
        }
        return filePath.toString();
    }

    public abstract String getType();

    //abstract, implemented by son class
    protected abstract String generateSingleQuestion();
}
