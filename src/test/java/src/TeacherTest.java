/*
 * Checks that checkDuplicate finds questions already saved in the teacher's folder and treats
 * reordered operands as new.
 */
package src;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TeacherTest {
    @Test
    void earlierPapersHoldRepeats(@TempDir Path folder) throws Exception {
        // Uses the saved paper format: numbered questions ending in " =", each followed by a blank
        // line.
        Files.writeString(folder.resolve("2026-01-01-08-00-00.txt"), "(1) 1 + 2 =\n\n(2) √16 * 3 =\n\n");
        Teacher teacher = new JuniorTea("t", "123", folder.toString());
        assertTrue(teacher.checkDuplicate("1 + 2"));
        assertTrue(teacher.checkDuplicate("√16 * 3"));
        assertFalse(teacher.checkDuplicate("2 + 1"));
    }
}
