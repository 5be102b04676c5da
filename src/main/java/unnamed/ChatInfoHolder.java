/*
 * Mutable holder of six public string fields, with no methods, defaults or checks.
 */
package unnamed;

public class ChatInfoHolder {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
}
