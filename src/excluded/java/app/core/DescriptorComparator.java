/*
 * Orders Copyable descriptors by a kind rank from 0 to 8 and then by name, and the shared INSTANCE
 * exposes this as a Comparator. kindOrder assigns the rank, compareByKindAndName compares ranks
 * and then names, and compare turns its nullable result into an int.
 */
package app.core;

import java.util.Comparator;

public class DescriptorComparator implements Comparator<Copyable> {

    public static final DescriptorComparator INSTANCE = new DescriptorComparator();

    public static Integer compareByKindAndName(Copyable a, Copyable b) {
        int aKind = kindOrder(a);
        int bKind = kindOrder(b);

        // bKind - aKind puts higher ranks first: a module (7) against a class (2) gives 2 - 7 =
        // -5, so the module sorts first.
        int kindDiff = bKind - aKind;
        if (kindDiff != 0) {
            return kindDiff;
        }

        // Two prioritized descriptors count as equal whatever their names.
        if (DescriptorUtils.isPrioritized(a) && DescriptorUtils.isPrioritized(b)) {
            return 0;
        }

        int nameDiff = a.getName().compareWith(b.getName());
        if (nameDiff != 0) {
            return nameDiff;
        }

        // Null means the names are equal, and compare maps it to 0.
        return null;
    }

    public static int kindOrder(Copyable descriptor) {
        if (DescriptorUtils.isPrioritized(descriptor)) {
            return 8;
        }
        else if (descriptor instanceof ModuleDescriptor) {
            return 7;
        }
        else if (descriptor instanceof PropertyDescriptor) {
            // Properties and functions without a receiver parameter rank one above those with one.
            if (((PropertyDescriptor) descriptor).getReceiverParameter() == null) {
                return 6;
            }
            else {
                return 5;
            }
        }
        else if (descriptor instanceof FunctionDescriptor) {
            if (((FunctionDescriptor) descriptor).getReceiverParameter() == null) {
                return 4;
            }
            else {
                return 3;
            }
        }
        else if (descriptor instanceof ClassDescriptor) {
            return 2;
        }
        else if (descriptor instanceof TypeAliasDescriptor) {
            return 1;
        }
        else {
            return 0;
        }
    }
    
    @Override
    public int compare(Copyable object1, Copyable object2) {
        Copyable a = (Copyable) object1;
        Copyable b = (Copyable) object2;

        // Check the kind of descriptor (class, property, function...) as well as name
        Integer containingDeclarationsDiff = compareByKindAndName(a, b);
        if (containingDeclarationsDiff != null) {
            return containingDeclarationsDiff.intValue();
        }

        return 0;
    }
}
