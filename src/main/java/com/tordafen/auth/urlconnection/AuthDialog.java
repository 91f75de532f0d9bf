/*
 * Swing modal dialog that asks for a user name and password for a network request, and can save
 * them in a PasswordManager. askCredentials stores the request details, builds the components
 * through initComponents, and shows the dialog modally, so the call returns only after closeDialog
 * runs. The OK button, the Cancel button and the window-close event all end in closeDialog. Only
 * OK copies the field values into userName and password and calls updatePasswordManager, so after
 * Cancel or a close these keep their earlier values. Before the dialog is shown, initComponents
 * prefills the user name and save check box from the first matching proxy entry in the manager.
 */
package com.tordafen.auth.urlconnection;

import com.tordafen.auth.resources.AuthResources;
import com.tordafen.commons.password.NetworkPasswordEntry;
import com.tordafen.commons.password.PasswordEntry;
import com.tordafen.commons.password.PasswordManager;
import com.tordafen.commons.utils.BundleHelper;
import com.tordafen.commons.utils.LPLogger;
import com.tordafen.uiutils.UIUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.Authenticator.RequestorType;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * 
 * Auth dialog.
 * 
 */
public class AuthDialog extends AbstractAuthProvider implements ActionListener, WindowListener {
    // constants
    private static final LPLogger log = LPLogger.getLogger(AuthDialog.class);

    // accessible data members
    protected static final ResourceBundle bundle = BundleHelper.getBundle(AuthDialog.class);

    // private data members
    private PasswordManager passwordManager;
    /**
     * Owner of the dialog. The Component constructor resolves it through
     * UIUtilities.getWindowAncestor.
     */
    private Window parent;
    /**
     * Replaced on every initComponents call, so each askCredentials builds and shows a fresh
     * dialog.
     */
    private JDialog dialog;

    /**
     * These components are created in initComponents; the button and window handlers that read
     * them run only after the dialog is shown.
     */
    private JTextField userField;
    private JPasswordField passwordField;
    private JCheckBox savePasswordCheckBox;
    private JButton okButton;
    private JButton cancelButton;

    /**
     * Constructor.
     * 
     * @param parent
     * @param requestorType
     */
    public AuthDialog(Frame parent, RequestorType requestorType) {
        super(requestorType);
        this.parent = parent;
    }

    /**
     * Constructor.
     * 
     * @param parent
     * @param requestorType
     */
    public AuthDialog(Dialog parent, RequestorType requestorType) {
        super(requestorType);
        this.parent = parent;
    }

    /**
     * Constructor.
     * 
     * @param parent
     * @param requestorType
     */
    public AuthDialog(Window parent, RequestorType requestorType) {
        super(requestorType);
        this.parent = parent;
    }

    /**
     * Constructor.
     * 
     * @param parent
     * @param requestorType
     */
    public AuthDialog(Component parent, RequestorType requestorType) {
        super(requestorType);
        // The component's enclosing window becomes the owner, which the dialog also uses for
        // positioning.
        this.parent = UIUtilities.getWindowAncestor(parent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // Both buttons share this listener. Comparing the source against each button picks the
        // handler, and any other source is ignored.
        Object source = event.getSource();
        if (source == okButton) {
            okPressed();
        } else if (source == cancelButton) {
            cancelPressed();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
     */
    @Override
    public void windowOpened(WindowEvent event) {
        // Puts keyboard focus in the user name field as soon as the dialog first appears.
        userField.requestFocusInWindow();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
     */
    @Override
    public void windowClosing(WindowEvent event) {
        // Closing the window acts like Cancel: no field values are copied.
        closeDialog();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
     */
    @Override
    public void windowClosed(WindowEvent e) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
     */
    @Override
    public void windowIconified(WindowEvent e) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
     */
    @Override
    public void windowDeiconified(WindowEvent e) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
     */
    @Override
    public void windowActivated(WindowEvent e) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
     */
    @Override
    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * OK button pressed.
     */
    private void okPressed() {
        // get user name and password
        userName = userField.getText();
        // The password is taken as a char array from the field, without passing through a String.
        password = passwordField.getPassword();

        // get save password option
        final boolean save = savePasswordCheckBox.isSelected();

        // update password manager if present
        updatePasswordManager(passwordManager, save);

        // close dialog
        closeDialog();
    }

    /**
     * Cancel button pressed.
     */
    private void cancelPressed() {
        // Cancel copies nothing, so getUserName and getPassword keep their previous values.
        closeDialog();
    }

    /**
     * Close dialog
     */
    private void closeDialog() {
        // Hiding the modal dialog lets the setVisible(true) call in askCredentials return; dispose
        // then releases the window's native resources.
        dialog.setVisible(false);
        dialog.dispose();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tordafen.auth.urlconnection.IAuthProvider#askCredentials(com.tordafen.commons.password.PasswordManager, java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public void askCredentials(PasswordManager passwordManager, String realm, String scheme, String host, int port) {
        // Kept in a field because okPressed needs it later, when it runs from the button handler.
        this.passwordManager = passwordManager;
        this.realm = realm;
        this.scheme = scheme;
        this.host = host;
        this.port = port;

        // The components must exist before pack can size the dialog to them.
        initComponents();

        dialog.pack();
        // The dialog is made modal before setVisible(true), so that call blocks until the dialog
        // closes; the caller can then read getUserName and getPassword.
        dialog.setModal(true);
        // Centers the dialog over its owner window.
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
    }

    /**
     * Initialize components.
     */
    private void initComponents() {
        // create dialog
        dialog = new JDialog(parent);
        // The title comes from this class's own bundle field, using the key for the requestor
        // type.
        dialog.setTitle(bundle.getString(createTitleBundleKey()));
        dialog.setIconImage(AuthResources.getSecurityImage());

        // create components
        JPanel mainPanel = new JPanel(new GridBagLayout());
        // Uses a GridBagLayout with an outer margin of 10 pixels at the top and 5 pixels
        // elsewhere.
        mainPanel.setBorder(new EmptyBorder(10, 5, 5, 5));

        // Template constraints: labels sit right-aligned in the first column, and fields span the
        // rest of the row. Each row clones a template and sets only gridy.
        GridBagConstraints gbcLabel = new GridBagConstraints();
        gbcLabel.insets = new Insets(5, 5, 5, 5);
        gbcLabel.anchor = GridBagConstraints.EAST;

        GridBagConstraints gbcField = new GridBagConstraints();
        gbcField.gridwidth = GridBagConstraints.REMAINDER;
        gbcField.insets = new Insets(5, 5, 5, 5);
        gbcField.anchor = GridBagConstraints.WEST;
        gbcField.fill = GridBagConstraints.HORIZONTAL;

        // description panel
        {
            JPanel descriptionPanel = new JPanel(new GridBagLayout());
            // The large authentication icon sits to the left of the prompt text.
            JLabel label = new JLabel(AuthResources.getAuth32x32());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridy = 0;
            gbc.insets = new Insets(0, 0, 5, 5);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.BOTH;
            descriptionPanel.add(label, gbc);
            // The host and port joined by ":" are the single format argument; for example, host
            // myproxy and port 8080 give "myproxy:8080".
            JTextArea descriptionTextArea = new JTextArea(MessageFormat.format(bundle.getString(createPromptBundleKey()), host + ":" + Integer.toString(port)));

            // A transparent, non-editable text area with the label's font reads like a label but
            // shows any line breaks in the message.
            descriptionTextArea.setOpaque(false);

            descriptionTextArea.setFont(label.getFont());
            descriptionTextArea.setEditable(false);

            gbc = new GridBagConstraints();
            gbc.gridy = 0;
            // The weights let the text take the spare width next to the icon.
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.insets = new Insets(0, 5, 5, 0);
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            descriptionPanel.add(descriptionTextArea, gbc);

            gbc = new GridBagConstraints();
            gbc.gridy = 0;
            gbc.insets = new Insets(5, 5, 10, 5);
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.BOTH;
            mainPanel.add(descriptionPanel, gbc);

        }

        // Row 0 holds the description panel; rows 1 to 3 hold the user name, the password and the
        // check box.
        int index = 1;

        // user name label
        {
            JLabel label = new JLabel(bundle.getString("username.label.text")); //$NON-NLS-1$
            // Cloning keeps the shared template unchanged for the later rows.
            GridBagConstraints gbc = (GridBagConstraints) gbcLabel.clone();
            gbc.gridy = index;
            mainPanel.add(label, gbc);
        }
        // user name field
        {
            // Created here because windowOpened focuses this field, and the password field below
            // copies its font and height.
            userField = new JTextField();
            GridBagConstraints gbc = (GridBagConstraints) gbcField.clone();
            gbc.gridy = index;
            mainPanel.add(userField, gbc);

        }

        index++;

        // password label
        {
            JLabel label = new JLabel(bundle.getString("password.label.text")); //$NON-NLS-1$
            GridBagConstraints gbc = (GridBagConstraints) gbcLabel.clone();
            gbc.gridy = index;
            mainPanel.add(label, gbc);
        }

        // password field
        {
            passwordField = new JPasswordField();
            passwordField.setFont(userField.getFont());
            // Gives the password field the same height as the user name field, so both rows line
            // up.
            passwordField.setPreferredSize(new Dimension(passwordField.getPreferredSize().width, userField.getPreferredSize().height));
            GridBagConstraints gbc = (GridBagConstraints) gbcField.clone();
            gbc.gridy = index;
            mainPanel.add(passwordField, gbc);
        }

        index++;

        // save password check box
        {
            savePasswordCheckBox = new JCheckBox(bundle.getString("save.password.check.box.text")); //$NON-NLS-1$
            GridBagConstraints gbc = (GridBagConstraints) gbcLabel.clone();
            gbc.gridy = index;
            // The check box starts in the label column and spans the whole row.
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            mainPanel.add(savePasswordCheckBox, gbc);
        }

        // OK button
        okButton = new JButton(bundle.getString("ok.button.text")); //$NON-NLS-1$
        // This object listens to both buttons; actionPerformed tells them apart by source.
        okButton.addActionListener(this);
        // Cancel button
        cancelButton = new JButton(bundle.getString("cancel.button.text")); //$NON-NLS-1$
        cancelButton.addActionListener(this);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        {
            JPanel internalButtonPanel = new JPanel();
            // A one-row GridLayout gives both buttons the same width, with 5 pixels between them.
            internalButtonPanel.setLayout(new GridLayout(1, 0, 5, 5));
            internalButtonPanel.add(okButton);
            internalButtonPanel.add(cancelButton);

            buttonPanel.add(internalButtonPanel, BorderLayout.EAST);
            buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        }

        // add the panels to dialog
        dialog.getContentPane().setLayout(new BorderLayout());
        // The main panel goes at the top and the buttons at the bottom; with no center component,
        // the packed dialog stays compact.
        dialog.getContentPane().add(mainPanel, BorderLayout.NORTH);
        dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // configure dialog
        dialog.addWindowListener(this);
        // The size is fixed after pack, so the layout is not stretched.
        dialog.setResizable(false);
        // Pressing Enter triggers OK through the root pane's default button.
        dialog.getRootPane().setDefaultButton(okButton);

        // set user name if available
        String user = null;

        // save password option of the matching entry
        boolean isSavePasswordSelected = false;
        // look for a matching entry in the password manager
        if (passwordManager != null) {
            // Any error while reading entries is logged, and the dialog still opens without
            // prefilled values.
            try {
                Iterator<PasswordEntry> it = passwordManager.entries().iterator();
                while (it.hasNext()) {
                    PasswordEntry passwordEntry = it.next();
                    // Only network entries can match; entries of any other type are skipped.
                    if (passwordEntry instanceof NetworkPasswordEntry) {
                        NetworkPasswordEntry currentEntry = (NetworkPasswordEntry) passwordEntry;
                        if (isEntryMatching(currentEntry)) {
                            user = currentEntry.getUsername();
                            isSavePasswordSelected = currentEntry.isSaved();
                            // The first matching entry wins, and its saved flag also presets the
                            // check box.
                            break;
                        }
                    }
                }
            } catch (Exception exception) {
                log.error("Cannot get entries of the password manager.", exception);
            }
        }

        // Selecting the prefilled name means typing replaces it in one go.
        if (user != null) {
            userField.setText(user);
            userField.selectAll();
        }

        // Without a match the check box starts unchecked.
        savePasswordCheckBox.setSelected(isSavePasswordSelected);
    }

    /**
     * Check if a proxy password entry matches the current host, port, scheme and realm.
     * 
     * @param currentEntry the current {@link NetworkPasswordEntry}
     * @return true if entry matches, false otherwise
     */
    private boolean isEntryMatching(final NetworkPasswordEntry currentEntry) {
        // A match needs the same host ignoring case, the same port, a proxy entry, and exactly
        // equal scheme and realm. Entries stored for non-proxy requests therefore never prefill
        // this dialog.
        return currentEntry.getHost().equalsIgnoreCase(host) && port == currentEntry.getPort() && currentEntry.isProxy() && currentEntry.getScheme().equals(scheme)
                && currentEntry.getRealm().equals(realm);
    }
}
