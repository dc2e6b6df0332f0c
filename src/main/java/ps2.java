/*
 * Builds a Swing applet, also runnable inside a frame, that asks once for the air pressure and
 * then shows one tab per humid-air process named in heading. Each tab holds a girdiP input panel
 * built from labels, units and default values, plus a Calculate button. All buttons share this
 * object as listener. When a button is pressed, actionPerformed reads that tab's numbers and hands
 * them positionally to the matching method of the wetairprocess in thp. readP creates that object
 * with the chosen pressure, so it must run before any button press.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class ps2 extends JApplet implements ActionListener {

    JPanel inputPanel;
    JPanel outputPanel;
    JPanel totalPanel;
    JPanel[] panel;
    JTextArea output;
    /**
     * Assigned only in readP, so it stays null if init1 is called without readP first, and any
     * button press would then fail.
     */
    wetairprocess thp;
    /**
     * Air pressure in bar, written by readP, setP and init1.
     */
    public double P;

    public void setP(double d) {
        P = d;
    }

    public double getP(double d) {
        return P;
    }

    /**
     * Asks for a pressure, stores it in P, rebuilds thp with it and returns it. An input that is
     * zero, negative or cannot be parsed becomes 1.01325; for example, typing -2 yields 1.01325
     * while 0.9 is kept.
     */
    public double readP() {
        double d;

        try {
            // showInputDialog returns null when the dialog is cancelled, and parseDouble then
            // throws NullPointerException; text that is not a number throws NumberFormatException.
            d = Double.parseDouble(JOptionPane.showInputDialog("enter air pressure as bar (1 atm = 1.01325 bar)"));
        } catch (NullPointerException | NumberFormatException e) {
            d = 0; // cancelled or no number: the standard pressure below
        }
        if (d <= 0)
            d = 1.01325;
        P = d;

        // Built here, not in init1, so the calculator is created with the pressure just read.
        thp = new wetairprocess(0, 50, P);

        return (d);
    }

    /**
     * Tab titles. The array length fixes how many buttons, panels and input panels exist, and each
     * index must match the branch in actionPerformed that handles it.
     */
    static final String[] heading = {
        "0 mass based mixing ",
        "1 volume based mixing",
        "2 cooling",
        "3 cooling - dehumidifying - Heating",
        "4 cooling - dehumidifying - Mixing", 
        "5 Heating",
        "6 Heating - Humidifying",
        "7 Heating - Adyabatic Moisturising",
        "8 Adyabatic Cooling"};

    // one calculate button and one input panel per process tab
    JButton b1[];
    girdiP gp1[];

    /**
     * Replaces the text of output and matches its background to the applet's; output only exists
     * after init1 has run.
     */
    public void setArea() {
        String s = "";
        s = s + "Program : Dr. Jane Doe, \n";
        s = s + "Örnek Üniversitesi, Mühendislik Bilimleri Fak., Makina Bölümü\n";
        s = s + "e-posta : author@university.example\n";
        output.setText(s);
        output.setBackground(getBackground());
    }

    @Override
    public void init() {
        double d1;

        // The pressure comes first because init1 takes it as an argument and readP also creates
        // thp.
        d1 = readP();
        init1(d1);
    }

    public void init1(double d) {
        JTabbedPane tabbedPane;

        // One button per heading, and each label carries its index; the first reads "i =
        // 0Calculate process properties".
        b1 = new JButton[heading.length];
        for (int i = 0; i < b1.length; i++) {
            b1[i] = new JButton("i = " + i + "Calculate process properties");
            b1[i].addActionListener(this);
        }

        String s1 = "";
        s1 = s1 + "Program : Dr. Jane Doe, \n";
        s1 = s1 + "Sample University, School of Mechanical Eng., Department of Mechanical Eng.\n";
        s1 = s1 + "Sample City, Sampleland\n";
        s1 = s1 + "e-mail : author@university.example\n";

        // Stores the passed pressure again, so a caller of init1 can replace what readP set; thp
        // keeps the pressure it was built with.
        P = d;

        output = new JTextArea(s1);
        output.setBackground(getBackground());

        tabbedPane = new JTabbedPane();
        // panel, gp1 and b1 are parallel arrays indexed by tab number.
        panel = new JPanel[heading.length];
        gp1 = new girdiP[heading.length];
        for (int i = 0; i < heading.length; i++)
            panel[i] = new JPanel();

        // 0 mass based mixing
        String[] a0;
        String[] u0;
        String text0 = null;
        double default0[];

        // Each tab is set up the same way: labels, matching units, defaults in label order and a
        // title go into a girdiP, which is then placed on that tab's panel.
        a0 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "mass flow rate m2",
            "exit temperature T2",
            "exit relative humidity Φ2"};
        u0 = new String[]{"kg/s", "degree C", "0..1", "kg/s", "degree C", "0..1"};
        text0 = "mass based mixing";
        default0 = new double[]{183, 10.000, 0.8, 111, 32.000, 0.6};
        gp1[0] = new girdiP(a0, u0, default0, text0);
        panel[0].add(gp1[0]);

        // 1 volumetric 
        String[] a1;
        String[] u1;
        String text1 = null;
        double default1[];

        a1 = new String[]{
            "volumetric flow rate V1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "volumetric flow rate V2",
            "exit temperature T2",
            "exit relative humidity Φ2"};
        u1 = new String[]{"m^3/h", "degree C", "0..1", "m^3/h", "degree C", "0..1"};
        text1 = "volumetric mixing";
        default1 = new double[]{183, 10.000, 0.8, 111, 32.000, 0.6};
        gp1[1] = new girdiP(a1, u1, default1, text1);
        panel[1].add(gp1[1]);

        // 2 cooling 
        String[] a2;
        String[] u2;
        String text2 = null;
        double default2[];

        a2 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "exit temperature T2"};
        u2 = new String[]{"kg/s ", "degree C", "0..1", "degree C"};
        text2 = "Cooling";
        default2 = new double[]{1, 35, 0.5, 25};
        gp1[2] = new girdiP(a2, u2, default2, text2);
        panel[2].add(gp1[2]);

        // 3 cooling - dehumidifying - heating 
        String[] a3;
        String[] u3;
        String text3 = null;
        double default3[];

        a3 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "exit temperature T2",
            "exit relative humidity Φ2"};
        u3 = new String[]{"kg/s ", "degree C", "0..1", "degree C", "0..1"};
        text3 = "cooling - dehumidifying - heating";
        default3 = new double[]{1, 32, 0.7, 22, 0.45};
        gp1[3] = new girdiP(a3, u3, default3, text3);
        panel[3].add(gp1[3]);

        // 4 cooling - dehumidifying - mixing 
        String[] a4;
        String[] u4;
        String text4 = null;
        double default4[];

        a4 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "debi m2",
            "exit temperature T2"};
        u4 = new String[]{"kg/s ", "degree C", "0..1", "kg/s", "degree C"};
        text4 = "cooling - dehumidifying - mixing";
        default4 = new double[]{1, 35, 0.5, 0.5, 10};
        gp1[4] = new girdiP(a4, u4, default4, text4);
        panel[4].add(gp1[4]);

        // 5 Heating         
        String[] a5;
        String[] u5;
        String text5 = null;
        double default5[];

        a5 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "çıkıexit temperature T2"};
        u5 = new String[]{"kg/s ", "degree C", "0..1", "degree C"};
        text5 = "Heating";
        default5 = new double[]{1, 8, 0.3, 32};
        gp1[5] = new girdiP(a5, u5, default5, text5);
        panel[5].add(gp1[5]);

        // 6 Heating - Humidifying 
        String[] a6;
        String[] u6;
        String text6 = null;
        double default6[];

        a6 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "heating process exit temperature T2",
            "Humidifying process exit temperature T3",
            "Humidifying prosei exit relative humidity Φ3"};
        u6 = new String[]{"kg/s ", "degree C", "0..1", "degree C", "degree C", "0..1"};
        text6 = "Heating and Humidifying";
        default6 = new double[]{1, 8, 0.3, 32, 20, 0.50};
        gp1[6] = new girdiP(a6, u6, default6, text6);
        panel[6].add(gp1[6]);

        // 7 Heating - Adyabatic Moisturising 
        String[] a7;
        String[] u7;
        String text7 = null;
        double default7[];

        a7 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "heating process exit temperature T2",
            "Humidifying process exit temperature T3"};
        u7 =
                new String[]{"kg/s ", "degree C", "0..1", "degree C", "degree C", "0..1"};
        text7 = "Heating and Humidifying";
        default7 = new double[]{1, 8, 0.3, 32, 20};
        gp1[7] = new girdiP(a7, u7, default7, text7);
        panel[7].add(gp1[7]);

        // 8 Adyabatic Cooling (Humidifying)
        String[] a8;
        String[] u8;
        String text8 = null;
        double default8[];

        a8 = new String[]{
            "mass flow rate m1",
            "inlet temperature T1",
            "inlet relative humidity Φ1",
            "Humidifying process exit temperature T2"};
        u8 = new String[]{"kg/s ", "degree C", "0..1", "degree C", "degree C"};
        text8 = "adiabatic Humidifying";
        default8 = new double[]{1, 32, 0.067610432140441539, 26};
        gp1[8] = new girdiP(a8, u8, default8, text8);
        panel[8].add(gp1[8]);


        // Unite
        for (int i = 0; i < heading.length; i++) {
            panel[i].add(b1[i]);
            tabbedPane.addTab(heading[i], panel[i]);
        }
        // On a JApplet, add places the tab pane in the content pane, centred.
        add(tabbedPane, BorderLayout.CENTER);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        double data[];

        // **********************************************************
        // mixture_mass_based
        // **********************************************************
        if (e.getSource() == b1[0]) {

            // Entries data[0] to data[5] are passed straight through without any checks.
            data = gp1[0].readText();

            thp.mixture_mass_based(data[0], data[1], data[2], data[3], data[4],
                    data[5]);
        }

        // **********************************************************
        // mixture_volumetric
        // **********************************************************
        else if (e.getSource() == b1[1]) {
            data = gp1[1].readText();

            thp.mixture_volumetric(data[0], data[1], data[2], data[3], data[4],
                    data[5]);
        }

        // **********************************************************
        // cooling
        // **********************************************************
        else if (e.getSource() == b1[2]) {

            data = gp1[2].readText();

            thp.cooling(data[0], data[1], data[2], data[3]);
        }

        // **********************************************************
        // cooling_dehumidifying_heating
        // **********************************************************
        else if (e.getSource() == b1[3]) {
            data = gp1[3].readText();

            thp.cooling_dehumidifying_heating(
                    data[0], data[1], data[2], data[3], data[4]);

        }

        // **********************************************************
        // cooling_dehumidifying_mixing
        // **********************************************************
        else if (e.getSource() == b1[4]) {
            data = gp1[4].readText();
            thp.cooling_dehumidifying_mixing(
                    data[0], data[1], data[2], data[3], data[4]);
        }

        // **********************************************************
        // heating
        // **********************************************************
        else if (e.getSource() == b1[5]) {
            data = gp1[5].readText();
            thp.heating(data[0], data[1], data[2], data[3]);
        }

        // **********************************************************
        // heating_humidifying
        // **********************************************************
        else if (e.getSource() == b1[6]) {
            data = gp1[6].readText();

            thp.heating_humidifying(
                    data[0], data[1], data[2], data[3], data[4], data[5]);
        }

        // **********************************************************
        // heating_adiabatic_moisturising
        // **********************************************************
        else if (e.getSource() == b1[7]) {
            data = gp1[7].readText();

            thp.heating_adiabatic_moisturising(
                    data[0], data[1], data[2], data[3], data[4]);
        }

        // **********************************************************
        // adyabatic_cooling
        // **********************************************************
        else if (e.getSource() == b1[8]) {
            data = gp1[8].readText();

            thp.adyabatic_cooling(data[0], data[1], data[2], data[3]);
        }


        // Runs for every event, including one whose source matched no button.
        repaint();
    }

    /**
     * Formats value with exactly d decimals, a US decimal point and no grouping, right-aligned in
     * f characters. A result wider than f becomes f dashes. For example, (3.14159, 8, 2) gives "
     * 3.14", while (12345.6, 5, 1) gives "12345.6", seven characters, so "-----".
     */
    public static String toString(double value, int f, int d) {
        NumberFormat formatter;
        String s;

        formatter = NumberFormat.getInstance(Locale.US);
        formatter.setMaximumFractionDigits(d);
        formatter.setMinimumFractionDigits(d);
        formatter.setGroupingUsed(false);
        s = formatter.format(value);

        while (s.length() < f)
            s = " " + s;

        // With f of zero or less, any non-empty result becomes an empty string, because the dash
        // loop never runs.
        if (s.length() > f) {
            s = "";
            for (int i = 0; i < f; i++)
                s = s + "-";
        }
        return s;
    }

    /**
     * Same steps as main: wraps the applet in a frame and calls init by hand, since no applet host
     * calls it here.
     */
    public static void open() {
        JFrame frame;
        ps2 f;

        frame = new JFrame("Air conditioning processes");
        // Closing the window ends the whole JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        f = new ps2();
        frame.getContentPane().add(BorderLayout.CENTER, f);
        // init runs before pack so the tabs exist when sizes are computed; the fixed 1000 by 800
        // size set after pack then replaces the packed size.
        f.init();
        frame.pack();
        frame.setSize(new Dimension(1000, 800));
        frame.setVisible(true);
    }

    public static void main(String[] arg) {
        JFrame frame;
        ps2 f;

        frame = new JFrame("Air conditioning processes");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        f = new ps2();
        frame.getContentPane().add(BorderLayout.CENTER, f);
        f.init();
        frame.pack();
        frame.setSize(new Dimension(1000, 800));
        frame.setVisible(true);
    }
}
