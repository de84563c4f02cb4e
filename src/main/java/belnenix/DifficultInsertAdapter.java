package belnenix;

import androidx.room.RoomDatabase;

import tasks.d_2;
import p1.f_2;

public final class DifficultInsertAdapter extends d_2 {
    @Override
    public final String b() {
        // Placeholders 1–3 must match the indexes bound in d(). OR IGNORE skips a row that
        // violates a constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `sudo_difficult_tab` (`level`,`created`,`name`) VALUES (?,?,?)";
    }


    public DifficultInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final void d(f_2 statement, Object object) {
        DifficultRecord difficult = (DifficultRecord) object;
        statement.b0(1, difficult.level);
        statement.b0(2, difficult.created);
        String name = difficult.name;
        if (name == null) {
            statement.i0(3);
        } else {
            statement.V(3, name);
        }
    }
}
