package hangmodels;

/** A recorded fatal hang: its id, the token the server gave it, and its sending state (2 = sent, attachments next; 3 = attachments sent too). */
public class FatalHang {
    public String id;
    public String temporaryServerToken;
    public int state;
}
