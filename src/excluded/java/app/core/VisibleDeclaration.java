package app.core;

/**
 * Declaration node that exposes its visibility and source and the external, infix and inline
 * flags.
 */
public interface VisibleDeclaration extends DeclarationNode, VisibilityOwner {
   @Override
   DeclarationVisibility getVisibility();

   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   DeclarationSource getSource();
}
