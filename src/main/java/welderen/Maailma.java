/*
 * Holds one game world: its width and height, the robot, a list of boxes and a fixed 1 × 1 target
 * cell at (10, 1). The getters return the live list and rectangle, so moves made through Ohjain
 * change this world directly.
 */
package welderen;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class Maailma {

    private final Rectangle tavoite;
    private final List<Laatikko> laatikot;
    private final Welderen welderen;
    private final int leveys;
    private final int korkeus;

    public Maailma(Welderen welderen, int maailmanLeveys, int maailmanKorkeus) {
        this.welderen = welderen;

        this.leveys = maailmanLeveys;
        this.korkeus = maailmanKorkeus;

        // The box's start cell is read from Ohjain's static fields at construction. Setting those
        // fields after the world exists does not move this box.
        this.laatikot = new ArrayList<Laatikko>() {
            {
                add(new Laatikko(new Point(Ohjain.LAATIKKO_X, Ohjain.LAATIKKO_Y)));
            }

        };

        this.tavoite = new Rectangle(10, 1, 1, 1);
    }

    public int leveys() {
        return leveys;
    }

    public int korkeus() {
        return korkeus;
    }

    public Welderen getWelderen() {
        return this.welderen;
    }

    public List<Laatikko> getLaatikot() {
        return this.laatikot;
    }

    public Rectangle getTavoite() {
        return this.tavoite;
    }

}
