<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS</title></head>
<body>
	<h2>GPS</h2>
	<ul>
		<li><a href="${ctx}/UserManage/index">Users</a></li>
		<li><a href="${ctx}/UserManage/authindex">Authorised users</a></li>
		<li><a href="${ctx}/Dep/index">Departments</a></li>
		<li><a href="${ctx}/E2EArea/index">E2E areas</a></li>
		<li><a href="${ctx}/E2E/index">E2E contacts</a></li>
		<li><a href="${ctx}/DealBoard/index">Deal board</a></li>
		<li><a href="${ctx}/Admin/index">Administrators</a></li>
		<li><a href="${ctx}/DeliveryCenter/index">Tower to delivery centre</a></li>
		<li><a href="${ctx}/Common/batchupload">Batch upload</a></li>
	</ul>
</body>
</html>
