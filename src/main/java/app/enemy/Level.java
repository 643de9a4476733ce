package app.enemy;

public final class Level {
    public final String name;
    public int score;
    public int stars;
    public int column;
    public int row;

    /**
     * Bit 1 of i replaces str with "level".
     */
    public Level(String str, int i)  {
        if ((i & 1) != 0) {
            str = "level";
        }
        d.b.a.a_2.b(str, "NAME");

        this.name = str;
    }

}
