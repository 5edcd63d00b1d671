package com.norroza.freelegaladvice.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norroza.freelegaladvice.Model.ShowAnswerDashBoardResponseModel;

import java.util.List;

public class ShowAnswerDashBoardResponse {

    @SerializedName("success")
    @Expose
    private List<ShowAnswerDashBoardResponseModel> success = null;

    public List<ShowAnswerDashBoardResponseModel> getSuccess() {
        return success;
    }

    public void setSuccess(List<ShowAnswerDashBoardResponseModel> success) {
        this.success = success;
    }

}
