/*
 * Interface that adds nothing to s3_2 beyond a distinct type.
 */
package proto;

import com.google.protobuf.s3_2;

public interface ApiResponseOrBuilder extends s3_2 {
}
