/*
 * Supplies default arguments for AttributeMapper.toAttributes. Bit 2 of i resets options to null
 * and bit 4 resets scope to null, while source is always passed through. A non-null obj is
 * rejected with UnsupportedOperationException before any mapping happens.
 */
package app.core;

public interface AttributeMapper {
    AttributeResult toAttributes(AttributeSource source, AttributeOptions options, AttributeScope scope);

    abstract class AttributeMapperDefaults {
        public static AttributeResult toAttributes$default(AttributeMapper attributeMapper, AttributeSource source, AttributeOptions options, AttributeScope scope, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAttributes");
            }
            if ((i & 2) != 0) {
                options = null;
            }
            if ((i & 4) != 0) {
                scope = null;
            }
            return attributeMapper.toAttributes(source, options, scope);
        }
    }
}
