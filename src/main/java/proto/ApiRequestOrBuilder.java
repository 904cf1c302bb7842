/*
 * Interface with no members of its own that only extends s3_2.
 */
package proto;

import com.google.protobuf.s3_2;

public interface ApiRequestOrBuilder extends s3_2 {
}
