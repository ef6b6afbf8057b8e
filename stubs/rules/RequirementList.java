// Stand-in for a library internal named by the lambda bundles; declarations only.
package rules;

public class RequirementList {
    public Object getItems() {
        return null;
    }
}
