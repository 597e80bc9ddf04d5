/*
 * Runs Main end to end on scripted console input, then checks the messages it printed and the
 * paper files it saved. The input is sent as GBK bytes and the output is read back as UTF-8, with
 * the real streams restored in finally. The papers are read through the paths Main prints and must
 * hold ten primary questions followed by ten junior ones.
 */
package src;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void teacherLogsInWritesPapersSwitchesLevelAndLogsOut() throws Exception {
        // Besides the login attempts, 5 and abc should trigger the range and number messages,
        // 切换为大学 the level message, and the two 10s one primary and one junior batch.
        String input = String.join("\n", "张三1", "张三1 456", "张三1 123", "n", "5", "abc", "10",
                "y", "切换为大学", "切换为初中", "10", "n", "-1", "n") + "\n";
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream in = System.in;
        PrintStream out = System.out;
        System.setIn(new ByteArrayInputStream(input.getBytes(Charset.forName("GBK"))));
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        for (String message : new String[] {"请输入用户名和密码，中间用空格隔开", "请输入正确的用户名、密码",
                "题目数量应在10-30之间", "请输入有效的数字", "请输入小学、初中和高中三个选项中的一个", "已退出登录"}) {
            assertTrue(printed.contains(message), message);
        }
        assertTrue(printed.trim().endsWith("感谢您的使用"));

        // the two batches share one file when they are made in the same second
        StringBuilder papers = new StringBuilder();
        // Each save prints 已保存至 and its path; a path seen twice is read once, so a shared file is
        // not counted double.
        Matcher saved = Pattern.compile("已保存至(.+)").matcher(printed);
        List<String> paths = new ArrayList<>();
        while (saved.find()) {
            if (!paths.contains(saved.group(1))) {
                paths.add(saved.group(1));
                papers.append(Files.readString(Path.of(saved.group(1))));
            }
        }
        assertTrue(paths.get(0).contains("张三1"));
        // Exactly twenty numbered questions, each ending in " =" and a blank line.
        assertTrue(papers.toString().matches("(\\(\\d+\\) [^\\n]+ =\\n\\n){20}"), papers.toString());
        String[] lines = papers.toString().split("\n\n");
        for (int k = 0; k < 20; k++) {
            // Numbering restarts with each batch: k = 12 expects "(3) ".
            String prefix = "(" + (k % 10 + 1) + ") ";
            assertTrue(lines[k].startsWith(prefix), lines[k]);
            // Drops the prefix and the trailing " ="; "(3) 4 + 5 =" gives "4 + 5".
            String question = lines[k].substring(prefix.length(), lines[k].length() - 2);
            if (k < 10) {
                LevelTest.assertFollows(question, LevelTest.PRIMARY, "");
            } else {
                LevelTest.assertFollows(question, LevelTest.JUNIOR, "[√²]");
            }
        }
        assertEquals(20, lines.length);
    }
}
