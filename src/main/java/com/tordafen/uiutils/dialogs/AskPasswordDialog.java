package com.tordafen.uiutils.dialogs;

import com.tordafen.commons.utils.BundleHelper;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;

/**
 * 
 * Modal dialog asking for a password, shown by its constructor.
 * 
 */
public class AskPasswordDialog extends JDialog implements ActionListener {
    // constants
    private static final long serialVersionUID = 1L;
    private static final ResourceBundle bundle = BundleHelper.getBundle(AskPasswordDialog.class);

    // private data members
    private final JPasswordField passwordField = new JPasswordField(20);
    private final JButton okButton = new JButton(bundle.getString("ok.button.text")); //$NON-NLS-1$
    private char[] password;

    /**
     * Constructor: shows the dialog and returns once it is closed.
     * 
     * @param owner the owner window, may be <code>null</code>
     */
    public AskPasswordDialog(final Window owner) {
        this(owner, bundle.getString("password.label.text")); //$NON-NLS-1$
    }

    /**
     * Constructor: shows the dialog and returns once it is closed.
     * 
     * @param owner the owner window, may be <code>null</code>
     * @param item what the password protects
     */
    public AskPasswordDialog(final Window owner, final ProtectedItem item) {
        this(owner, MessageFormat.format(bundle.getString("item.password.label.text"), item.getName())); //$NON-NLS-1$
    }

    /**
     * Constructor: shows the dialog and returns once it is closed.
     * 
     * @param owner the owner window, may be <code>null</code>
     * @param labelText the text above the password field
     */
    private AskPasswordDialog(final Window owner, final String labelText) {
        super(owner, bundle.getString("title.text"), ModalityType.APPLICATION_MODAL); //$NON-NLS-1$

        // label and password field
        final JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
        mainPanel.setBorder(new EmptyBorder(10, 10, 5, 10));
        mainPanel.add(new JLabel(labelText), BorderLayout.NORTH);
        mainPanel.add(passwordField, BorderLayout.CENTER);

        // OK and Cancel buttons, both heard by this dialog
        final JButton cancelButton = new JButton(bundle.getString("cancel.button.text")); //$NON-NLS-1$
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        // configure dialog: Enter presses OK, closing the window leaves no password
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);
        pack();
        setLocationRelativeTo(owner);

        // the dialog is modal, so this returns once it is closed
        setVisible(true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(final ActionEvent event) {
        // only OK keeps the typed password; both buttons close the dialog
        if (event.getSource() == okButton) {
            password = passwordField.getPassword();
        }
        dispose();
    }

    /**
     * Get the password.
     * 
     * @return char[] the password typed before OK, or <code>null</code> after Cancel or closing the window
     */
    public char[] getPassword() {
        return password;
    }
}
