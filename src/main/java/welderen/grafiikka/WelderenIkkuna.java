package welderen.grafiikka;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JFrame;

import welderen.Maailma;

/**
 * WelderenIkkuna pitää sisällään kaikki graafiset komponentit.
 * Se on Runnable-komponentti.
 */
public class WelderenIkkuna implements Runnable {
    
    private JFrame frame;
    private final Maailma maailma;
    
    /**
     * Ikkunoiden konstruktori vaatii parametrinaan Maailma-olion.
     * @param maailma 
     */
    public WelderenIkkuna(Maailma maailma) {
        this.maailma = maailma;
    }
    
    /**
     * Avaa uuden ikkunan.
     */
    @Override
    public void run() {
        // The frame is created only when run is called, so getFrame returns null before that.
        frame = new JFrame("Rho-botti");
        // The fixed 300 by 300 size and the non-resizable frame keep the cell size computed by the
        // drawing surface constant.
        frame.setPreferredSize(new Dimension(300, 300));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        createComponents(frame.getContentPane());

// Pakkaa kehykset
        frame.pack();
        frame.setVisible(true);
        frame.setAlwaysOnTop(true);
    }
    
    /**
     * Asetetaan ohjelman käyttöliittymän komponentit paikoilleen.
     * @param container 
     */
    private void createComponents(Container container) {
        WelderenPiirtoalusta piirtoalusta = new WelderenPiirtoalusta(maailma);
        container.add(piirtoalusta);
    }
    
    public JFrame getFrame() {
        return frame;
    }
}
