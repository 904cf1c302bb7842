/*
 * Interface extending s3_2 that declares no members itself.
 */
package proto;

import com.google.protobuf.s3_2;

public interface SessionOrBuilder extends s3_2 {
}
