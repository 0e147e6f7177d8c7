package com.hh.frame.swingui.view.util;

import javax.swing.JOptionPane;

public class PopPaneUtil {

    /**
     * Shows the exception in a modal Swing error dialog.
     */
    public static void error(Exception e) {
        // A null parent uses a default frame, and the call blocks until the dialog is closed.
        JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
