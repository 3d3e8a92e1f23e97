/*
 * Paints a 15×15 world onto a 300×300 image and checks one pixel at the centre of each of three
 * cells. The robot at (1, 6) should be black, the box moved to (8, 8) orange, and the goal cell
 * (10, 1) green.
 */
package welderen.grafiikka;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

import welderen.Maailma;
import welderen.Welderen;

public class WelderenPiirtoalustaTest {

    @Test
    public void piirtaaRobotinLaatikonJaTavoitteen() {
        Maailma maailma = new Maailma(new Welderen(new Point(1, 6)), 15, 15);
        maailma.getLaatikot().get(0).setX(8);
        maailma.getLaatikot().get(0).setY(8);
        WelderenPiirtoalusta piirtoalusta = new WelderenPiirtoalusta(maailma);
        JPanel ikkunanSisalto = new JPanel(null);
        ikkunanSisalto.setSize(300, 300);
        piirtoalusta.setSize(300, 300);
        ikkunanSisalto.add(piirtoalusta);

        BufferedImage kuva = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        piirtoalusta.paint(kuva.getGraphics());

        // 20-pixel cells; y grows upward, so cell (x, y) has its centre at (20x + 10, 290 - 20y).
        assertEquals(Color.BLACK.getRGB(), kuva.getRGB(30, 290 - 120));
        // Box cell (8, 8): x = 20·8 + 10 = 170, y = 290 − 160 = 130.
        assertEquals(Color.ORANGE.getRGB(), kuva.getRGB(170, 290 - 160));
        // Goal cell (10, 1): x = 210, y = 290 − 20 = 270.
        assertEquals(Color.GREEN.getRGB(), kuva.getRGB(210, 290 - 20));
    }
}
