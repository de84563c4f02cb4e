package belnenix;

import androidx.room.RoomDatabase;

import tasks.d_2;
import p1.f_2;

public final class DifficultUpdateAdapter extends d_2 {
    public DifficultUpdateAdapter(RoomDatabase database) {
        super(database, 0);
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
        // Index 4 is the WHERE key. It is the record's own level, the same value written at index
        // 1, so the row keeps its key.
        statement.b0(4, difficult.level);
    }


    @Override
    public final String b() {
        // OR ABORT stops this statement on a constraint violation and undoes its changes.
        return "UPDATE OR ABORT `sudo_difficult_tab` SET `level` = ?,`created` = ?,`name` = ? WHERE `level` = ?";
    }
}
